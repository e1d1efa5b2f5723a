/*
 * Connects InterviewAddressActivity's annotated fields to the views in its layout and routes
 * clicks on the address row to onViewClicked. unbind undoes all of this. The one-argument
 * constructor binds against the activity window's decor view. Each lookup throws an exception
 * naming the field if the id is missing or the view has the wrong type. unbind may run only once.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class InterviewAddressActivity_ViewBinding implements Unbinder {
  private InterviewAddressActivity target;

  private View layoutAddressClickView;

  @UiThread
  public InterviewAddressActivity_ViewBinding(InterviewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewAddressActivity_ViewBinding(final InterviewAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The row is looked up once and kept in layoutAddressClickView, so unbind can remove the
    // listener from that same view after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not start
    // the map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any second unbind call fails at the null check above
    // with IllegalStateException.
    this.target = null;

    target.tvAddress = null;
    target.etNumber = null;
    target.layoutAddress = null;

    layoutAddressClickView.setOnClickListener(null);
    layoutAddressClickView = null;
  }
}
