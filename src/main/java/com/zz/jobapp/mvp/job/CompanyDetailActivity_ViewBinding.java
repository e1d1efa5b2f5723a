/*
 * Connects CompanyDetailActivity's view fields to the views in its layout, wires four click
 * handlers, and undoes both on unbind. The constructor looks up each id in the source view, casts
 * the view and stores it on the activity. Four of those views also get a debouncing click listener
 * that calls back into the activity. Their untyped View references are kept here so unbind can
 * remove the listeners after the activity's fields have been cleared. A binding can be unbound
 * only once.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.TitleBar;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CompanyDetailActivity target;

  /**
   * Untyped view references kept only so unbind can detach their click listeners. They are
   * separate from the activity's typed fields, which unbind clears first.
   */
  private View tvNowJobView;

  private View ivCollectionView;

  private View ivJubaoView;

  private View tvGoMapView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout.
   * The content view must already be set, or each required lookup fails.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view is not of the given class, and the quoted description names the field in the message.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", RCImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", RelativeLayout.class);
    target.tvFuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'tvFuli'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.recyclerHr = Utils.findRequiredViewAsType(source, R.id.recycler_hr, "field 'recyclerHr'", RecyclerView.class);
    target.tvBName = Utils.findRequiredViewAsType(source, R.id.tv_b_name, "field 'tvBName'", TextView.class);
    target.tvBPerson = Utils.findRequiredViewAsType(source, R.id.tv_b_person, "field 'tvBPerson'", TextView.class);
    target.tvBMoney = Utils.findRequiredViewAsType(source, R.id.tv_b_money, "field 'tvBMoney'", TextView.class);
    target.tvBTime = Utils.findRequiredViewAsType(source, R.id.tv_b_time, "field 'tvBTime'", TextView.class);
    target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
    // Views that have handlers are found untyped first, so the same View can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_now_job, "field 'tvNowJob' and method 'onViewClicked'");
    target.tvNowJob = Utils.castView(view, R.id.tv_now_job, "field 'tvNowJob'", TextView.class);
    tvNowJobView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap gives one call. This handler passes no view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // ivCollection, ivJubao and tvGoMap all route to onHeaderClicked with the clicked view, so
    // that method must tell them apart, for example by view id.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onHeaderClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onHeaderClicked'");
    target.ivJubao = Utils.castView(view, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
    ivJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_map, "field 'tvGoMap' and method 'onHeaderClicked'");
    target.tvGoMap = Utils.castView(view, R.id.tv_go_map, "field 'tvGoMap'", TextView.class);
    tvGoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field on the activity and removes the four click listeners, so the layout
   * no longer refers back to it. A second call throws because target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompany = null;
    target.tvCompanyName = null;
    target.tvGuimo = null;
    target.layoutCompany = null;
    target.tvFuli = null;
    target.tvWorkTime = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.recyclerPhoto = null;
    target.recyclerHr = null;
    target.tvBName = null;
    target.tvBPerson = null;
    target.tvBMoney = null;
    target.tvBTime = null;
    target.tvHttp = null;
    target.tvNowJob = null;
    target.titleBar = null;
    target.ivCollection = null;
    target.ivJubao = null;
    target.tvGoMap = null;

    tvNowJobView.setOnClickListener(null);
    tvNowJobView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivJubaoView.setOnClickListener(null);
    ivJubaoView = null;
    tvGoMapView.setOnClickListener(null);
    tvGoMapView = null;
  }
}
