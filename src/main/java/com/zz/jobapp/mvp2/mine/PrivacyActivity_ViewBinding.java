/*
 * Binds PrivacyActivity's switch and two rows. Clicks on both rows go through one
 * onViewClicked(View), which tells them apart by id. The switch is bound as a field only; its
 * changes reach the activity through the checked-change listener set in initListener. unbind nulls
 * the activity fields, then detaches and drops the two stored row views.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Held so that unbind can remove this view's listener, which keeps a reference to the activity.
   */
  private View layoutQuanxianView;

  private View layoutPingbiView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.switchHide = Utils.findRequiredViewAsType(source, R.id.switch_hide, "field 'switchHide'", Switch.class);
    view = Utils.findRequiredView(source, R.id.layout_quanxian, "field 'layoutQuanxian' and method 'onViewClicked'");
    target.layoutQuanxian = Utils.castView(view, R.id.layout_quanxian, "field 'layoutQuanxian'", RelativeLayout.class);
    layoutQuanxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pingbi, "field 'layoutPingbi' and method 'onViewClicked'");
    target.layoutPingbi = Utils.castView(view, R.id.layout_pingbi, "field 'layoutPingbi'", RelativeLayout.class);
    layoutPingbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind is rejected; the first call nulled target, which is how the repeat is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchHide = null;
    target.layoutQuanxian = null;
    target.layoutPingbi = null;

    layoutQuanxianView.setOnClickListener(null);
    layoutQuanxianView = null;
    layoutPingbiView.setOnClickListener(null);
    layoutPingbiView = null;
  }
}
