/*
 * Looks up the CashActivity views by id under a source view and stores them in the activity's
 * fields. It also attaches a debounced click listener to tv_cash that calls onViewClicked. unbind
 * sets those fields back to null and detaches the listener; a second call throws
 * IllegalStateException.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * The tv_cash view is kept here because unbind sets target.tvCash to null but still has to
   * remove the click listener from that view.
   */
  private View tvCashView;

  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.recyclerView = null;
    target.tvCash = null;
    target.tvRules = null;

    tvCashView.setOnClickListener(null);
    tvCashView = null;
  }
}
