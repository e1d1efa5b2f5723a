/*
 * Connects PreviewResumeActivity's view fields to views in its layout. Each constructor looks up
 * every view id and casts it to the field's type, and unbind clears those fields again. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set when it is called. Binding has to happen before the activity uses any of these
 * fields, and unbind may be called only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class PreviewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PreviewResumeActivity target;

  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type, so a layout mismatch fails at bind time instead of leaving a
    // null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.layoutAdvantage = Utils.findRequiredViewAsType(source, R.id.layout_advantage, "field 'layoutAdvantage'", RelativeLayout.class);
    target.recyclerWish = Utils.findRequiredViewAsType(source, R.id.recycler_wish, "field 'recyclerWish'", RecyclerView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.recyclerSchool = Utils.findRequiredViewAsType(source, R.id.recycler_school, "field 'recyclerSchool'", RecyclerView.class);
    target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    PreviewResumeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the bound views.
    target.tvName = null;
    target.tvInfo = null;
    target.tvJobStatus = null;
    target.ivAvatar = null;
    target.tvAdvantage = null;
    target.layoutAdvantage = null;
    target.recyclerWish = null;
    target.recyclerWork = null;
    target.recyclerProject = null;
    target.recyclerSchool = null;
    target.tagBook = null;
  }
}
