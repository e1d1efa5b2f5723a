/*
 * Binds CompanyVerify2Activity's company-profile form: the logo and text rows it shows, and nine
 * clickable areas that all forward to onViewClicked through debouncing listeners. Text-only views
 * are just found and stored, while clickable ones are also kept in binding fields. unbind clears
 * every activity field first, then removes each kept listener, and may run only once.
 */
package com.zz.jobapp.mvp2.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class CompanyVerify2Activity_ViewBinding implements Unbinder {
  private CompanyVerify2Activity target;

  /**
   * The binding keeps the nine clickable views so unbind can remove their listeners after the
   * activity's own fields are null.
   */
  private View ivLogoClickView;

  private View layoutCompanyClickView;

  private View layoutFuliClickView;

  private View layoutAddress2ClickView;

  private View layoutDescClickView;

  private View layoutPhotoClickView;

  private View layoutGongshangClickView;

  private View layoutAddressClickView;

  private View layoutHttpClickView;

  /**
   * Uses the window's decor view as the root, so every id below must be in the activity's content.
   */
  public CompanyVerify2Activity_ViewBinding(CompanyVerify2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyVerify2Activity_ViewBinding(final CompanyVerify2Activity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws, naming the field, if its id is missing or the view has another type. A
    // layout change therefore fails as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", RCImageView.class);
    ivLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine areas share onViewClicked, so the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    // Text rows only show values; they get no listener and only need clearing in unbind.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    // The company-info row is clickable, while tvCompanyName and tvCompanyInfo inside it only
    // display.
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'layoutCompany' and method 'onViewClicked'");
    target.layoutCompany = Utils.castView(view, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    layoutCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyFuli = Utils.findRequiredViewAsType(source, R.id.tv_company_fuli, "field 'tvCompanyFuli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fuli, "field 'layoutFuli' and method 'onViewClicked'");
    target.layoutFuli = Utils.castView(view, R.id.layout_fuli, "field 'layoutFuli'", LinearLayout.class);
    layoutFuliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // There are two address rows, each with its own text view and clickable layout; clicks on the
    // two arrive with different ids.
    target.tvCompanyAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_company_address2, "field 'tvCompanyAddress2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address2, "field 'layoutAddress2' and method 'onViewClicked'");
    target.layoutAddress2 = Utils.castView(view, R.id.layout_address2, "field 'layoutAddress2'", LinearLayout.class);
    layoutAddress2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc' and method 'onViewClicked'");
    target.layoutDesc = Utils.castView(view, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    layoutDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The photo and business-registration rows follow the same pattern: a display field plus a
    // clickable container.
    target.tvCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.tv_company_photo, "field 'tvCompanyPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_photo, "field 'layoutPhoto' and method 'onViewClicked'");
    target.layoutPhoto = Utils.castView(view, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    layoutPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyGongshang = Utils.findRequiredViewAsType(source, R.id.tv_company_gongshang, "field 'tvCompanyGongshang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_gongshang, "field 'layoutGongshang' and method 'onViewClicked'");
    target.layoutGongshang = Utils.castView(view, R.id.layout_gongshang, "field 'layoutGongshang'", LinearLayout.class);
    layoutGongshangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvNext is only stored; no click handler is bound here, so the activity handles its clicks
    // itself.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The website row is the last clickable area; a new row needs a field, a kept view and
    // matching lines in unbind.
    target.tvCompanyHttp = Utils.findRequiredViewAsType(source, R.id.tv_company_http, "field 'tvCompanyHttp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_http, "field 'layoutHttp' and method 'onViewClicked'");
    target.layoutHttp = Utils.castView(view, R.id.layout_http, "field 'layoutHttp'", LinearLayout.class);
    layoutHttpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyVerify2Activity target = this.target;
    // The first unbind clears target, so a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are set to null, text-only views included.
    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.tvCompanyAddress = null;
    target.layoutCompany = null;
    target.tvCompanyFuli = null;
    target.layoutFuli = null;
    target.tvCompanyAddress2 = null;
    target.layoutAddress2 = null;
    target.tvCompanyDesc = null;
    target.layoutDesc = null;
    target.tvCompanyPhoto = null;
    target.layoutPhoto = null;
    target.tvCompanyGongshang = null;
    target.layoutGongshang = null;
    target.tvNext = null;
    target.layoutAddress = null;
    target.tvCompanyHttp = null;
    target.layoutHttp = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // cleared above.
    ivLogoClickView.setOnClickListener(null);
    ivLogoClickView = null;
    layoutCompanyClickView.setOnClickListener(null);
    layoutCompanyClickView = null;
    layoutFuliClickView.setOnClickListener(null);
    layoutFuliClickView = null;
    layoutAddress2ClickView.setOnClickListener(null);
    layoutAddress2ClickView = null;
    layoutDescClickView.setOnClickListener(null);
    layoutDescClickView = null;
    layoutPhotoClickView.setOnClickListener(null);
    layoutPhotoClickView = null;
    layoutGongshangClickView.setOnClickListener(null);
    layoutGongshangClickView = null;
    layoutAddressClickView.setOnClickListener(null);
    layoutAddressClickView = null;
    // After the last listener is removed, no bound view keeps a reference to the activity through
    // a listener.
    layoutHttpClickView.setOnClickListener(null);
    layoutHttpClickView = null;
  }
}
