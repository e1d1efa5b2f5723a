/*
 * Binds JobChildFragment's annotated fields to views under the given root view. Clicks on the five
 * tab and filter texts all go to its onViewClicked(View), which tells them apart by id. Each
 * clickable view is also kept in a field of its own, so unbind can remove its listener after the
 * fragment's fields are set to null. A missing or wrongly typed view fails at bind time with an
 * exception naming the field. unbind works only once and throws IllegalStateException if called
 * again.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class JobChildFragment_ViewBinding implements Unbinder {
  private JobChildFragment target;

  private View tvAllClickView;

  private View tvNewClickView;

  private View tvNearClickView;

  private View tvCityClickView;

  private View tvFilterClickView;

  /**
   * The caller supplies the root view, which must contain every id looked up below, or the
   * constructor throws.
   */
  @UiThread
  public JobChildFragment_ViewBinding(final JobChildFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // The clicked view is passed on so that the fragment's single handler can switch on its id.
    // The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onViewClicked'");
    target.tvNear = Utils.castView(view, R.id.tv_near, "field 'tvNear'", TextView.class);
    tvNearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are only assigned, with no click listener, so unbind just
    // sets them to null.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvNear = null;
    target.tvCity = null;
    target.tvFilter = null;
    target.swipeRefresh = null;

    // Listeners are removed through the views held here, because the fragment's fields pointing to
    // the same views have already been set to null above.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvNewClickView.setOnClickListener(null);
    tvNewClickView = null;
    tvNearClickView.setOnClickListener(null);
    tvNearClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvFilterClickView.setOnClickListener(null);
    tvFilterClickView = null;
  }
}
