/*
 * Binds a ShareDialog's three share layouts. The constructor looks each layout up in the source
 * view, stores it on the matching dialog field and attaches a click listener that forwards to the
 * dialog's onViewClicked. Each view is also held here, so that unbind can remove its listener.
 * unbind clears the dialog's fields and drops these references, and it must be called at most
 * once.
 */
package com.zz.jobapp.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view7f090359;

  private View view7f090311;

  private View view7f09033c;

  /**
   * Uses the window's decor view as the root. ShareDialog's own init passes its inflated layout
   * instead, which reaches the two-argument constructor.
   */
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onViewClicked'");
    target.layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend, "field 'layoutFriend' and method 'onViewClicked'");
    target.layoutFriend = Utils.castView(view, R.id.layout_friend, "field 'layoutFriend'", LinearLayout.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onViewClicked'");
    target.layoutQq = Utils.castView(view, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
    view7f09033c = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWechat = null;
    target.layoutFriend = null;
    target.layoutQq = null;

    // Removing the listeners releases the anonymous listeners, which hold the final target
    // reference, so the views no longer keep the dialog reachable.
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
  }
}
