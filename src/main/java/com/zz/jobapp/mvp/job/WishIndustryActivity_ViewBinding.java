/*
 * Connects WishIndustryActivity's annotated fields to views found by id under a root view, and
 * routes clicks on tv_search to onViewClicked. unbind reverses both steps once: it nulls the
 * fields and removes the click listener.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class WishIndustryActivity_ViewBinding implements Unbinder {
  private WishIndustryActivity target;

  /**
   * Keeps the tv_search view after tvSearch is nulled, so unbind can still detach its listener.
   */
  private View view7f090621;

  @UiThread
  public WishIndustryActivity_ViewBinding(WishIndustryActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishIndustryActivity_ViewBinding(final WishIndustryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description goes into that error message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090621 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked, so
    // one tap starts at most one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerChild = Utils.findRequiredViewAsType(source, R.id.recycler_child, "field 'recyclerChild'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishIndustryActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSearch = null;
    target.layoutHeader = null;
    target.tvSelectNum = null;
    target.flowLayout = null;
    target.recyclerView = null;
    target.recyclerChild = null;
    target.layoutContent = null;
    target.recyclerSearch = null;

    // The listener is removed so the view no longer holds the activity through the inner class.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
  }
}
