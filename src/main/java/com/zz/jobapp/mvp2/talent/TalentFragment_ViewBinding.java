/*
 * Connects a TalentFragment to the views of its layout. The constructor finds each required view
 * by id in source, stores it in a fragment field, and attaches click listeners that all forward to
 * the fragment's onViewClicked. unbind reverses this by nulling the fragment's fields and
 * detaching the listeners from the views kept here, and it may run only once per binding.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class TalentFragment_ViewBinding implements Unbinder {
  private TalentFragment target;

  /**
   * These are plain references to the four clickable views, kept so unbind can detach their
   * listeners. ivSortView is the only one with no matching fragment field.
   */
  private View ivAddView;
  private View ivSearchView;
  private View tvGoVipView;
  private View ivSortView;

  public TalentFragment_ViewBinding(final TalentFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and puts the quoted description in its message.
    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_indicator, "field 'scrollIndicator'", ScrollIndicatorView.class);
    View view;
    // The view is looked up once as a plain View, so the same reference serves the typed field,
    // the listener and unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svierPager = Utils.findRequiredViewAsType(source, R.id.svier_pager, "field 'svierPager'", SViewPager.class);
    target.layoutNotVip = Utils.findRequiredViewAsType(source, R.id.layout_not_vip, "field 'layoutNotVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_vip, "field 'tvGoVip' and method 'onViewClicked'");
    target.tvGoVip = Utils.castView(view, R.id.tv_go_vip, "field 'tvGoVip'", TextView.class);
    tvGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_sort is bound only for its click handler, so nothing is assigned on target here.
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onViewClicked'");
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TalentFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicator = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.svierPager = null;
    target.layoutNotVip = null;
    target.tvGoVip = null;

    // Clearing the listeners releases the anonymous classes' hold on target, so the views no
    // longer keep the fragment reachable.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvGoVipView.setOnClickListener(null);
    tvGoVipView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
