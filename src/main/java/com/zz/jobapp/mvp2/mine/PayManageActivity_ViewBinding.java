/*
 * Wires PayManageActivity's six view fields and its three click targets. Clicks on tv_add and
 * tv_kefu go to onViewClicked(View), and clicks on layout_ali go to the no-argument
 * onViewClicked(). Each clickable view is kept in its own field so that unbind can detach its
 * listener after the activity fields are nulled. unbind throws if it is called a second time.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class PayManageActivity_ViewBinding implements Unbinder {
  private PayManageActivity target;

  /**
   * Kept only so that unbind can clear this view's listener after target's fields are gone.
   */
  private View tvAddView;

  private View tvKefuView;

  private View layoutAliView;

  @UiThread
  public PayManageActivity_ViewBinding(PayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManageActivity_ViewBinding(final PayManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // ButterKnife's DebouncingOnClickListener filters repeated taps before calling doClick. The
    // clicked view p0 lets the shared handler tell tv_add from tv_kefu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_ali, "field 'layoutAli' and method 'onViewClicked'");
    target.layoutAli = Utils.castView(view, R.id.layout_ali, "field 'layoutAli'", LinearLayout.class);
    layoutAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // layout_ali targets the no-argument overload, so the handler receives no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.layoutEmpty = null;
    target.tvAli = null;
    target.tvKefu = null;
    target.layoutContent = null;
    target.layoutAli = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    layoutAliView.setOnClickListener(null);
    layoutAliView = null;
  }
}
