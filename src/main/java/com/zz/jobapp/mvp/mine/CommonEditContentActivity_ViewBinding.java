/*
 * Attaches CommonEditContentActivity's etContent to the view with id et_content and clears it on
 * unbind. The one-argument constructor searches the activity's window decor view;
 * findRequiredViewAsType fails if that view is absent or is not an EditText.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CommonEditContentActivity_ViewBinding implements Unbinder {
  private CommonEditContentActivity target;

  @UiThread
  public CommonEditContentActivity_ViewBinding(CommonEditContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditContentActivity_ViewBinding(CommonEditContentActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonEditContentActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
