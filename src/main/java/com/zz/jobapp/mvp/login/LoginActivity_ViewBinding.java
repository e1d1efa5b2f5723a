/*
 * Connects LoginActivity to its layout. The constructor finds each required view under the given
 * root, stores it in the activity's field and gives the six clickable ones a debouncing listener
 * that forwards to onViewClicked. unbind reverses this by clearing the fields and listeners, and
 * it works only once, since a second call throws IllegalStateException. The one-argument
 * constructor uses the window's decor view as root, so the layout must already be set when it
 * runs.
 */
package com.zz.jobapp.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zz.jobapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners even after the activity
   * fields are cleared.
   */
  private View viewForget;
  private View viewQuickLogin;
  private View viewLogin;
  private View viewRegis;
  private View viewQq;
  private View viewWechat;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewForget = view;
    // Debouncing drops rapid repeat taps, so one fast double tap cannot start the same login or
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_login, "field 'tvQuickLogin' and method 'onViewClicked'");
    target.tvQuickLogin = Utils.castView(view, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    viewQuickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regis, "field 'tvRegis' and method 'onViewClicked'");
    target.tvRegis = Utils.castView(view, R.id.tv_regis, "field 'tvRegis'", TextView.class);
    viewRegis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared first, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvForget = null;
    target.tvQuickLogin = null;
    target.tvLogin = null;
    target.tvRegis = null;
    target.ivQq = null;
    target.ivWechat = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewQuickLogin.setOnClickListener(null);
    viewQuickLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegis.setOnClickListener(null);
    viewRegis = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
