/*
 * Binds the name and mobile EditText fields of an AddStaffActivity to the views with ids et_name
 * and et_mobile under a source view, and sets both fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class AddStaffActivity_ViewBinding implements Unbinder {
  private AddStaffActivity target;

  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStaffActivity_ViewBinding(AddStaffActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    AddStaffActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
  }
}
