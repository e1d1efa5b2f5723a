/*
 * Connects WishJobActivity's four annotated fields to views found by id, and routes clicks on
 * tv_search to onViewClicked. unbind undoes this once, clearing the fields and detaching the
 * listener.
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
import com.zz.jobapp.R;

public class WishJobActivity_ViewBinding implements Unbinder {
  private WishJobActivity target;

  /**
   * Holds tv_search for unbind, since target.tvSearch is nulled first.
   */
  private View view7f090621;

  @UiThread
  public WishJobActivity_ViewBinding(WishJobActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishJobActivity_ViewBinding(final WishJobActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", PowerfulEditText.class);
    // The description string names both the field and the method, and it appears in the error if
    // tv_search is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishJobActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.layoutHeader = null;

    // Detaching the click listener ends the view's reference to the activity held through the
    // listener.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
  }
}
