/*
 * Binds MessageFragment's indicator and pager fields to views found by id under the given root and
 * nulls them on unbind. A second unbind throws, because the stored target is cleared the first
 * time.
 */
package com.zz.jobapp.mvp.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a ScrollIndicatorView.
    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_indicator, "field 'scrollIndicator'", ScrollIndicatorView.class);
    target.svierPager = Utils.findRequiredViewAsType(source, R.id.svier_pager, "field 'svierPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicator = null;
    target.svierPager = null;
  }
}
