/*
 * Connects `SettingActivity` to its layout: it looks up each view by id, casts it into the
 * activity's field, and attaches click listeners. Six rows forward to `onViewClicked(View)`, while
 * the cancellation row forwards to `onViewClicked()`. It keeps the clickable views so `unbind` can
 * later detach their listeners and clear every field. `unbind` may run only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in `unbind` to mark the bindings as released; a null value means `unbind` has already
   * run.
   */
  private SettingActivity target;

  /**
   * These references are kept only so `unbind` can remove the click listeners afterward.
   */
  private View layoutSafetyView;
  private View layoutSecretView;
  private View layoutNotificationView;
  private View layoutAboutView;
  private View tvLogoutView;
  private View layoutBlackView;
  private View layoutRegisOutView;

  /**
   * Uses the window's decor view as the root for every id lookup, so the activity's content must
   * already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception naming the field and method from this description
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.layout_safety, "field 'layoutSafety' and method 'onViewClicked'");
    target.layoutSafety = Utils.castView(view, R.id.layout_safety, "field 'layoutSafety'", RelativeLayout.class);
    layoutSafetyView = view;
    // The debouncing listener suppresses rapid repeated clicks before passing the clicked view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_secret, "field 'layoutSecret' and method 'onViewClicked'");
    target.layoutSecret = Utils.castView(view, R.id.layout_secret, "field 'layoutSecret'", RelativeLayout.class);
    layoutSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification, "field 'layoutNotification' and method 'onViewClicked'");
    target.layoutNotification = Utils.castView(view, R.id.layout_notification, "field 'layoutNotification'", RelativeLayout.class);
    layoutNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `tvItem`, `lineSecret` and `lineRegisOut` get no listener, so no view reference is kept for
    // them.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_black, "field 'layoutBlack' and method 'onViewClicked'");
    target.layoutBlack = Utils.castView(view, R.id.layout_black, "field 'layoutBlack'", RelativeLayout.class);
    layoutBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineSecret = Utils.findRequiredView(source, R.id.line_secret, "field 'lineSecret'");
    target.lineRegisOut = Utils.findRequiredView(source, R.id.line_regis_out, "field 'lineRegisOut'");
    view = Utils.findRequiredView(source, R.id.layout_regis_out, "field 'layoutRegisOut' and method 'onViewClicked'");
    target.layoutRegisOut = Utils.castView(view, R.id.layout_regis_out, "field 'layoutRegisOut'", RelativeLayout.class);
    layoutRegisOutView = view;
    // Unlike the other rows, this one calls the no-argument overload, which opens the confirmation
    // dialog instead of entering the switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling `unbind` twice throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.layoutSafety = null;
    target.layoutSecret = null;
    target.layoutNotification = null;
    target.layoutAbout = null;
    target.tvLogout = null;
    target.tvItem = null;
    target.layoutBlack = null;
    target.lineSecret = null;
    target.lineRegisOut = null;
    target.layoutRegisOut = null;

    // Each listener is detached before the reference is dropped, so a detached view no longer
    // calls into the activity.
    layoutSafetyView.setOnClickListener(null);
    layoutSafetyView = null;
    layoutSecretView.setOnClickListener(null);
    layoutSecretView = null;
    layoutNotificationView.setOnClickListener(null);
    layoutNotificationView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    layoutBlackView.setOnClickListener(null);
    layoutBlackView = null;
    layoutRegisOutView.setOnClickListener(null);
    layoutRegisOutView = null;
  }
}
