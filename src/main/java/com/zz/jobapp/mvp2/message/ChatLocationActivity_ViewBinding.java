/*
 * Binds ChatLocationActivity's mapView field to the map_view view and clears it on unbind. The
 * one-argument constructor searches the decor view, so the layout must be set first, and a missing
 * or wrongly typed view throws during binding.
 */
package com.zz.jobapp.mvp2.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zz.jobapp.R;

public class ChatLocationActivity_ViewBinding implements Unbinder {
  private ChatLocationActivity target;

  public ChatLocationActivity_ViewBinding(ChatLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatLocationActivity_ViewBinding(ChatLocationActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ChatLocationActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
