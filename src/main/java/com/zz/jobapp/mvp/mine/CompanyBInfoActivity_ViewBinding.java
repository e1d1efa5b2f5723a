/*
 * Binds CompanyBInfoActivity's four TextViews and routes clicks on each to its onViewClicked. Each
 * view is also kept in a field of this class so that unbind can detach its listener. The
 * constructor looks up each required view, casts it to TextView and sets a debouncing click
 * listener. unbind clears the activity's fields, detaches the listeners and drops the stored
 * views, and may run only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CompanyBInfoActivity_ViewBinding implements Unbinder {
  private CompanyBInfoActivity target;

  private View view7f0905a4;

  private View view7f0905b7;

  private View view7f090583;

  private View view7f090635;

  @UiThread
  public CompanyBInfoActivity_ViewBinding(CompanyBInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBInfoActivity_ViewBinding(final CompanyBInfoActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the per-view fields keep each view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view7f0905a4 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faren, "field 'tvFaren' and method 'onViewClicked'");
    target.tvFaren = Utils.castView(view, R.id.tv_faren, "field 'tvFaren'", TextView.class);
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b_money, "field 'tvBMoney' and method 'onViewClicked'");
    target.tvBMoney = Utils.castView(view, R.id.tv_b_money, "field 'tvBMoney'", TextView.class);
    view7f090583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvFaren = null;
    target.tvBMoney = null;
    target.tvTime = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f090583.setOnClickListener(null);
    view7f090583 = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
  }
}
