/*
 * Binds MySendJobActivity's recyclerView field to the recycler_view id with ButterKnife. Binding
 * throws an IllegalStateException if that view is absent or of another type. unbind clears the
 * field.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MySendJobActivity_ViewBinding implements Unbinder {
  private MySendJobActivity target;

  @UiThread
  public MySendJobActivity_ViewBinding(MySendJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendJobActivity_ViewBinding(MySendJobActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySendJobActivity target = this.target;
    // A null target shows the binding was already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
