/*
 * Connects a SexPicker's views to its fields and click handling. The constructor finds the close
 * icon, the confirm text and the wheel inside the source view and stores them on the target.
 * Clicks on the first two are routed to the target's onViewClicked. Those two clickable views are
 * also kept here, so that unbind can detach their listeners and clear the target's fields; unbind
 * may run only once.
 */
package com.zz.jobapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zz.jobapp.R;

public class SexPicker_ViewBinding implements Unbinder {
  private SexPicker target;

  private View view7f0902c9;

  private View view7f090634;

  /**
   * The window's decor view is the search root, so the picker's content must already be set on its
   * window when this runs.
   */
  public SexPicker_ViewBinding(SexPicker target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexPicker_ViewBinding(final SexPicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0902c9 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f090634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The wheel gets no click listener, so it is not kept in a view field here; unbind only clears
    // the target's reference to it.
    target.wheelFirst = Utils.findRequiredViewAsType(source, R.id.wheel_first, "field 'wheelFirst'", WheelView.class);
  }

  @Override
  public void unbind() {
    SexPicker target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSure = null;
    target.wheelFirst = null;

    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090634.setOnClickListener(null);
    view7f090634 = null;
  }
}
