/*
 * Connects InviteDetailActivity's view fields to the views in its layout and disconnects them
 * again. The constructors look up eight views by id, check each one's class and assign it to the
 * matching field on the activity. unbind clears those fields and the held activity reference, so
 * it can run only once per binding.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    // With only an activity given, the lookup root is the window's decor view, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvRegisTime = Utils.findRequiredViewAsType(source, R.id.tv_regis_time, "field 'tvRegisTime'", TextView.class);
    target.tvInviteTime = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tvInviteTime'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.tvMobile = null;
    target.tvRegisTime = null;
    target.tvInviteTime = null;
    target.tvVipTime = null;
    target.layoutVip = null;
  }
}
