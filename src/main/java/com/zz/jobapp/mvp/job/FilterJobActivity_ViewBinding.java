/*
 * Connects FilterJobActivity's annotated fields to views in its layout and routes clicks on the
 * clear and confirm views to onViewClicked. The constructor looks each view up by id in the source
 * view and fails if a required one is missing. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind may run only once; a second call throws.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class FilterJobActivity_ViewBinding implements Unbinder {
  private FilterJobActivity target;

  private View view2131231534;

  private View view2131231560;

  @UiThread
  public FilterJobActivity_ViewBinding(FilterJobActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterJobActivity_ViewBinding(final FilterJobActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131231534 = view;
    // The debouncing listener filters out quick repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any second unbind.
    this.target = null;

    target.tvClear = null;
    target.tvSure = null;
    target.recyclerView = null;

    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
  }
}
