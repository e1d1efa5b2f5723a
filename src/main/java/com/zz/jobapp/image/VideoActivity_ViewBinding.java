/*
 * Links VideoActivity's views: it finds the player view for videoView and routes iv_back clicks to
 * onViewClicked through a listener that drops repeated rapid clicks. unbind undoes both and may
 * run only once.
 */
package com.zz.jobapp.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.zz.jobapp.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f0902c3;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
  }
}
