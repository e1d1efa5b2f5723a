/*
 * Wires JobDetailActivity's layout to its fields and click handlers. The constructor looks up each
 * id in the source view and casts it into the matching field. For the seven clickable views it
 * also attaches a DebouncingOnClickListener that forwards to onClicked, onHeaderClicked or
 * onViewClicked, and keeps each view in its own field so unbind can detach the listener. unbind
 * nulls every bound field and listener and may run only once; a second call throws. The aMap, bean
 * and marker fields are not touched here.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private JobDetailActivity target;

  /**
   * This field and the six that follow hold the clickable views only so that unbind can clear
   * their listeners.
   */
  private View view7f09063a;

  private View view7f090596;

  private View view7f0902ca;

  private View view7f0902d9;

  private View view7f090318;

  private View view7f090309;

  private View view7f0905c2;

  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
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
    // Clickable views are bound in two steps: findRequiredView, then castView. This keeps the
    // untyped view for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_toudi, "field 'tvToudi' and method 'onClicked'");
    target.tvToudi = Utils.castView(view, R.id.tv_toudi, "field 'tvToudi'", TextView.class);
    view7f09063a = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one tap on the
    // apply button reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // mapView has no click handler, so it is bound like the plain text fields.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onHeaderClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onHeaderClicked'");
    target.ivJubao = Utils.castView(view, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hr, "field 'layoutHr' and method 'onViewClicked'");
    target.layoutHr = Utils.castView(view, R.id.layout_hr, "field 'layoutHr'", RelativeLayout.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'layoutCompany' and method 'onViewClicked'");
    target.layoutCompany = Utils.castView(view, R.id.layout_company, "field 'layoutCompany'", RelativeLayout.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_map, "field 'tvGoMap' and method 'onViewClicked'");
    target.tvGoMap = Utils.castView(view, R.id.tv_go_map, "field 'tvGoMap'", TextView.class);
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once the binding ends.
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
    target.tvToudi = null;
    target.tvChat = null;
    target.mapView = null;
    target.ivCollection = null;
    target.ivJubao = null;
    target.layoutHr = null;
    target.layoutCompany = null;
    target.tvGoMap = null;

    // Clearing each listener removes the view's link back to target through its anonymous
    // listener, and each view field is then nulled in turn.
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
