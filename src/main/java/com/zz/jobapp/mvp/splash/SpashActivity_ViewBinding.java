/*
 * Finds the splash picture view by id under a root view and puts it into the activity's field;
 * unbind clears that field once and throws if called again.
 */
package com.zz.jobapp.mvp.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class SpashActivity_ViewBinding implements Unbinder {
  private SpashActivity target;

  public SpashActivity_ViewBinding(SpashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpashActivity_ViewBinding(SpashActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id, or when the view found is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
