/*
 * Attaches CompanyUserInfoActivity's annotated fields to the views in its layout. Clicks on the
 * avatar, name, mobile, email and job views go to onViewClicked. Views are looked up from the
 * given root, so binding must happen after the layout is inflated. unbind clears the fields and
 * listeners, and can succeed only once.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class CompanyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompanyUserInfoActivity target;

  private View view738;

  private View view73c;

  private View view743;

  private View view748;

  private View view75c;

  public CompanyUserInfoActivity_ViewBinding(CompanyUserInfoActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyUserInfoActivity_ViewBinding(CompanyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. castView checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    // Kept so unbind can detach the click listener from this exact view.
    view738 = view;
    // A debouncing listener filters out rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    view73c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // The mobile row gets a listener too, although onViewClicked has no branch for its id.
    view = Utils.findRequiredView(source, R.id.layout_mobile, "field 'layoutMobile' and method 'onViewClicked'");
    target.layoutMobile = Utils.castView(view, R.id.layout_mobile, "field 'layoutMobile'", RelativeLayout.class);
    view743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail' and method 'onViewClicked'");
    target.layoutEmail = Utils.castView(view, R.id.layout_email, "field 'layoutEmail'", RelativeLayout.class);
    view748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // The company-name row is bound as a field only; it is absent from the click list, so it gets
    // no listener.
    target.layoutCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_company_name, "field 'layoutCompanyName'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job, "field 'layoutJob' and method 'onViewClicked'");
    target.layoutJob = Utils.castView(view, R.id.layout_job, "field 'layoutJob'", RelativeLayout.class);
    view75c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyUserInfoActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.layoutName = null;
    target.tvMobile = null;
    target.layoutMobile = null;
    target.tvEmail = null;
    target.layoutEmail = null;
    target.tvCompanyName = null;
    target.layoutCompanyName = null;
    target.tvJob = null;
    target.layoutJob = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    view738.setOnClickListener(null);
    view738 = null;
    view73c.setOnClickListener(null);
    view73c = null;
    view743.setOnClickListener(null);
    view743 = null;
    view748.setOnClickListener(null);
    view748 = null;
    view75c.setOnClickListener(null);
    view75c = null;
  }
}
