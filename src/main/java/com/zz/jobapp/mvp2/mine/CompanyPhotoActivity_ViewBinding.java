/*
 * Butter Knife binding that sets CompanyPhotoActivity.gridView from the grid_view view, looked up
 * in the window's decor view by default. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CompanyPhotoActivity_ViewBinding implements Unbinder {
  private CompanyPhotoActivity target;

  public CompanyPhotoActivity_ViewBinding(CompanyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyPhotoActivity_ViewBinding(CompanyPhotoActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    CompanyPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
