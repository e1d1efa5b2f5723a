/*
 * Binds the et_content EditText of an AddressDetailActivity and later releases it. The
 * one-argument constructor looks the view up in the activity's decor view. unbind clears both the
 * field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.zz.jobapp.mvp2.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
