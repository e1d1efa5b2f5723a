/*
 * Binds the three role-screen TextViews and sends each one's click to
 * SelectRoleActivity.onViewClicked, which tells them apart by id. The clicked views are kept in
 * fields so unbind can remove their listeners after nulling the activity's fields. A second unbind
 * throws.
 */
package com.zz.jobapp.mvp2.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  /**
   * Kept only for unbind, which detaches each listener.
   */
  private View tvWorkerView;
  private View tvBossView;
  private View tvLogoutView;

  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_worker, "field 'tvWorker' and method 'onViewClicked'");
    target.tvWorker = Utils.castView(view, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    tvWorkerView = view;
    // The listener passes the view itself, which lets one handler serve all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boss, "field 'tvBoss' and method 'onViewClicked'");
    target.tvBoss = Utils.castView(view, R.id.tv_boss, "field 'tvBoss'", TextView.class);
    tvBossView = view;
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
  }

  @Override
  public void unbind() {
    SelectRoleActivity target = this.target;
    // The target is cleared just below, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorker = null;
    target.tvBoss = null;
    target.tvLogout = null;

    // Removing the listeners drops the views' references to listeners that hold the activity.
    tvWorkerView.setOnClickListener(null);
    tvWorkerView = null;
    tvBossView.setOnClickListener(null);
    tvBossView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
