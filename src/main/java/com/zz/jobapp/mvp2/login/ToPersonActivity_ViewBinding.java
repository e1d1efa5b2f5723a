/*
 * Binds ToPersonActivity's role label and switch button and connects the button's click to
 * onViewClicked. unbind clears both fields, removes the listener, and throws if it is run twice.
 */
package com.zz.jobapp.mvp2.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ToPersonActivity_ViewBinding implements Unbinder {
  private ToPersonActivity target;

  /**
   * Only the switch button is stored here, because it is the only view with a listener that unbind
   * must remove.
   */
  private View tvExchangeView;

  public ToPersonActivity_ViewBinding(ToPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToPersonActivity_ViewBinding(final ToPersonActivity target, View source) {
    this.target = target;

    View view;
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on, unlike in the
        // bindings of the other screens.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRole = null;
    target.tvExchange = null;

    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
