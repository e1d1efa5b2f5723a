/*
 * Binds VipActivity's view fields and its click handler. The constructor finds each view by id
 * under a root view and stores it in the matching activity field. For the agreement text, the
 * agreement row and the pay button, it also installs a listener that forwards the tap to
 * onViewClicked. Those three views are kept in their own fields so that unbind can later detach
 * their listeners before every binding is set back to null.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View tvXieyiView;

  private View layoutXieyiView;

  private View tvPayView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type throws instead of leaving the
    // field null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tagVip = Utils.findRequiredViewAsType(source, R.id.tag_vip, "field 'tagVip'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    // The view is fetched once and used for both the field and the click listener, so both refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so one quick double
    // tap cannot start pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xieyi, "field 'layoutXieyi' and method 'onViewClicked'");
    target.layoutXieyi = Utils.castView(view, R.id.layout_xieyi, "field 'layoutXieyi'", LinearLayout.class);
    layoutXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVipList = Utils.findRequiredViewAsType(source, R.id.layout_vip_list, "field 'layoutVipList'", LinearLayout.class);
    target.layoutQuanyi = Utils.findRequiredViewAsType(source, R.id.layout_quanyi, "field 'layoutQuanyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvJob = null;
    target.tagVip = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.ivXieyi = null;
    target.tvXieyi = null;
    target.layoutXieyi = null;
    target.layoutVipList = null;
    target.layoutQuanyi = null;
    target.tvPay = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    layoutXieyiView.setOnClickListener(null);
    layoutXieyiView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
