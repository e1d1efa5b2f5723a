/*
 * Connects SelfJobDetailActivity's view fields and click handlers to the views of its layout using
 * ButterKnife's binding helpers, and clears them again. The constructor looks up each view by id
 * and writes it into the activity's package-visible fields; four views also get click listeners
 * that forward to onClicked or onViewClicked. unbind may be called only once, after which the
 * activity's view fields are null and those listeners are removed.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.daofeng.baselibrary.witget.TitleBar;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

/**
 * Keeps the activity and the four clickable views so that unbind can detach their listeners.
 */
public class SelfJobDetailActivity_ViewBinding implements Unbinder {
  private SelfJobDetailActivity target;

  private View tvEditView;
  private View tvKaiguanView;
  private View layoutHrView;
  private View layoutCompanyView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public SelfJobDetailActivity_ViewBinding(SelfJobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfJobDetailActivity_ViewBinding(final SelfJobDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", RCImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // Clickable views are found first, cast separately and kept in a field so their listener can
    // be removed on unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // double tap cannot open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaiguan, "field 'tvKaiguan' and method 'onClicked'");
    target.tvKaiguan = Utils.castView(view, R.id.tv_kaiguan, "field 'tvKaiguan'", TextView.class);
    tvKaiguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.layoutSelf = Utils.findRequiredViewAsType(source, R.id.layout_self, "field 'layoutSelf'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Both layout blocks route to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_hr, "field 'layoutHr' and method 'onViewClicked'");
    target.layoutHr = Utils.castView(view, R.id.layout_hr, "field 'layoutHr'", RelativeLayout.class);
    layoutHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'layoutCompany' and method 'onViewClicked'");
    target.layoutCompany = Utils.castView(view, R.id.layout_company, "field 'layoutCompany'", RelativeLayout.class);
    layoutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelfJobDetailActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points into the view tree.
    target.tvJob = null;
    target.tvSalary = null;
    target.tvAddress = null;
    target.tvExperience = null;
    target.tvXueli = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.flowLayout = null;
    target.tvDesc = null;
    target.ivCompany = null;
    target.tvCompanyName = null;
    target.tvGuimo = null;
    target.mapView = null;
    target.tvEdit = null;
    target.tvKaiguan = null;
    target.layoutSelf = null;
    target.titleBar = null;
    target.layoutHr = null;
    target.layoutCompany = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvKaiguanView.setOnClickListener(null);
    tvKaiguanView = null;
    layoutHrView.setOnClickListener(null);
    layoutHrView = null;
    layoutCompanyView.setOnClickListener(null);
    layoutCompanyView = null;
  }
}
