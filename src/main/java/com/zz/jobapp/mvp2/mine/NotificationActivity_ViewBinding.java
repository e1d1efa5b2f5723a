/*
 * Connects NotificationActivity's two switches and layoutUpdate to their views by id through
 * Utils.findRequiredViewAsType, which reports a view that is missing or of the wrong type. unbind
 * nulls all three fields. The one-argument constructor looks the views up in the window's decor
 * view.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.switchMsg = Utils.findRequiredViewAsType(source, R.id.switch_msg, "field 'switchMsg'", Switch.class);
    target.layoutUpdate = Utils.findRequiredViewAsType(source, R.id.layout_update, "field 'layoutUpdate'", RelativeLayout.class);
    target.switchVoice = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'switchVoice'", Switch.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A null target means unbind has already run, so a second call is rejected with an exception
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchMsg = null;
    target.layoutUpdate = null;
    target.switchVoice = null;
  }
}
