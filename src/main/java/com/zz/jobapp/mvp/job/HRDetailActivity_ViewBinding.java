/*
 * Binds HRDetailActivity's avatar, name, company, header layout and job list to their layout
 * views, with no click handlers, and clears them on unbind.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class HRDetailActivity_ViewBinding implements Unbinder {
  private HRDetailActivity target;

  @UiThread
  public HRDetailActivity_ViewBinding(HRDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRDetailActivity_ViewBinding(HRDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.layoutHr = Utils.findRequiredViewAsType(source, R.id.layout_hr, "field 'layoutHr'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HRDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.layoutHr = null;
    target.recyclerView = null;
  }
}
