/*
 * Connects ChatSettingActivity's six view fields to views found by id and routes clicks on
 * tv_delete to onViewClicked. The one-argument constructor searches the activity's decor view; the
 * two-argument one accepts any root. unbind nulls the fields and removes the click listener from
 * the stored view. It throws if called a second time.
 */
package com.zz.jobapp.mvp.message;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  /**
   * Holds the tv_delete view so that unbind can remove the click listener set on it.
   */
  private View view7f0905aa;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.switchTop = Utils.findRequiredViewAsType(source, R.id.switch_top, "field 'switchTop'", Switch.class);
    target.switchBlack = Utils.findRequiredViewAsType(source, R.id.switch_black, "field 'switchBlack'", Switch.class);
    target.switchNomatch = Utils.findRequiredViewAsType(source, R.id.switch_nomatch, "field 'switchNomatch'", Switch.class);
    // Looked up once as a plain View, so the same reference serves the tvDelete field, the click
    // listener and view7f0905aa.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0905aa = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs, so a rapid
    // double tap calls onViewClicked once.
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
    ChatSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNick = null;
    target.switchTop = null;
    target.switchBlack = null;
    target.switchNomatch = null;
    target.tvDelete = null;

    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
