/*
 * Binds the scroll_indicator and svier_pager views of a MessageHudongFragment layout into its
 * fields, and nulls them on unbind. The constructor throws if either id is missing or the view has
 * the wrong type, and a second unbind throws IllegalStateException.
 */
package com.zz.jobapp.mvp2.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class MessageHudongFragment_ViewBinding implements Unbinder {
  private MessageHudongFragment target;

  @UiThread
  public MessageHudongFragment_ViewBinding(MessageHudongFragment target, View source) {
    this.target = target;

    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_indicator, "field 'scrollIndicator'", ScrollIndicatorView.class);
    target.svierPager = Utils.findRequiredViewAsType(source, R.id.svier_pager, "field 'svierPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHudongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    target.scrollIndicator = null;
    target.svierPager = null;
  }
}
