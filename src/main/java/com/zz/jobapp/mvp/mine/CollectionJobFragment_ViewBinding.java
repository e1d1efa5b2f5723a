/*
 * Binds CollectionJobFragment's recyclerView from recycler_view in the fragment layout, and clears
 * it on unbind, which throws if called twice.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CollectionJobFragment_ViewBinding implements Unbinder {
  private CollectionJobFragment target;

  public CollectionJobFragment_ViewBinding(CollectionJobFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed recycler_view throws here, not later when the list is first used.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
