/*
 * Finds the talent child fragment's refresh layout, list and five clickable text views inside a
 * root view and stores them in the fragment's fields. It also sends clicks on those five views to
 * the fragment's onViewClicked(View). The constructor must run on a view that already contains
 * every id, because each lookup is required. unbind reverses the work: it clears the fragment's
 * fields and removes the listeners. It may be called only once.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class TalentChildFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a repeated unbind is detected.
   */
  private TalentChildFragment target;

  /**
   * Each of these fields keeps the raw view that received a listener, so that unbind can remove
   * the listener after the fragment's own fields have been cleared.
   */
  private View tvAllClickView;

  private View tvNewClickView;

  private View tvNearClickView;

  private View tvCityClickView;

  private View tvFilterClickView;

  public TalentChildFragment_ViewBinding(TalentChildFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One local is reused for all five clickable views. findRequiredView returns a plain View,
    // which is stored as the click view, and castView gives the typed TextView for the fragment
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's single handler tells the five views
        // apart by id.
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind sees null and throws instead of touching views that were already released.
    TalentChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvNear = null;
    target.tvCity = null;
    target.tvFilter = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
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
