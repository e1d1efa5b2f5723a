/*
 * Binds MyChatJobActivity's recyclerView from the layout and clears it on unbind. The one-argument
 * constructor searches the window's decor view, a missing or mistyped view throws, and calling
 * unbind twice throws.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyChatJobActivity_ViewBinding implements Unbinder {
  private MyChatJobActivity target;

  public MyChatJobActivity_ViewBinding(MyChatJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyChatJobActivity_ViewBinding(MyChatJobActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyChatJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
