/*
 * Attaches CommonEditNameActivity's etContent to the view with id et_content and clears it on
 * unbind. The one-argument constructor searches the window decor view; a missing view, or one that
 * is not an EditText, makes findRequiredViewAsType fail.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CommonEditNameActivity_ViewBinding implements Unbinder {
  private CommonEditNameActivity target;

  @UiThread
  public CommonEditNameActivity_ViewBinding(CommonEditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditNameActivity_ViewBinding(CommonEditNameActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonEditNameActivity target = this.target;
    // The first unbind clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
