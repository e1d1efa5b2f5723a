/*
 * Binds PerfectStaffActivity's nine annotated views and sends clicks on five of them to
 * onViewClicked: the name text, the company, job and email rows, and the next button. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind also nulls the
 * activity's fields, and it throws if called again.
 */
package com.zz.jobapp.mvp2.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class PerfectStaffActivity_ViewBinding implements Unbinder {
  private PerfectStaffActivity target;

  /**
   * References to the clickable views, held only so unbind can clear their listeners.
   */
  private View tvNameView;
  private View layoutCompanyNameView;
  private View layoutJobView;
  private View layoutEmailView;
  private View tvNextView;

  public PerfectStaffActivity_ViewBinding(PerfectStaffActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectStaffActivity_ViewBinding(final PerfectStaffActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: the view is found, cast to TextView,
    // stored, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener passes on the clicked view, so onViewClicked can switch on its id.
    // The same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_company_name, "field 'layoutCompanyName' and method 'onViewClicked'");
    target.layoutCompanyName = Utils.castView(view, R.id.layout_company_name, "field 'layoutCompanyName'", RelativeLayout.class);
    layoutCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job, "field 'layoutJob' and method 'onViewClicked'");
    target.layoutJob = Utils.castView(view, R.id.layout_job, "field 'layoutJob'", RelativeLayout.class);
    layoutJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail' and method 'onViewClicked'");
    target.layoutEmail = Utils.castView(view, R.id.layout_email, "field 'layoutEmail'", RelativeLayout.class);
    layoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectStaffActivity target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAvatar = null;
    target.tvCompanyName = null;
    target.layoutCompanyName = null;
    target.tvJob = null;
    target.layoutJob = null;
    target.tvEmail = null;
    target.layoutEmail = null;
    target.tvNext = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which each
    // hold the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    layoutCompanyNameView.setOnClickListener(null);
    layoutCompanyNameView = null;
    layoutJobView.setOnClickListener(null);
    layoutJobView = null;
    layoutEmailView.setOnClickListener(null);
    layoutEmailView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
