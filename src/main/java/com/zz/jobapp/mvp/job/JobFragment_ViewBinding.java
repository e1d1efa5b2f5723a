/*
 * Connects the four view fields of JobFragment to views found by id under source. Taps on the add
 * and search icons are routed to onViewClicked through debouncing click listeners. unbind can
 * succeed only once: it drops the fragment reference, nulls the fields and removes both listeners,
 * and a second call throws IllegalStateException.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment fields are cleared.
   */
  private View ivAddView;
  private View ivSearchView;

  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type.
    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_indicator, "field 'scrollIndicator'", ScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svierPager = Utils.findRequiredViewAsType(source, R.id.svier_pager, "field 'svierPager'", SViewPager.class);
  }

  @Override
  public void unbind() {
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicator = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.svierPager = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
