/*
 * Binds MySeeJobActivity's recyclerView field to the recycler_view id with ButterKnife. Binding
 * fails with an IllegalStateException if the view is missing or is not a RecyclerView. unbind
 * nulls the field.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MySeeJobActivity_ViewBinding implements Unbinder {
  private MySeeJobActivity target;

  @UiThread
  public MySeeJobActivity_ViewBinding(MySeeJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySeeJobActivity_ViewBinding(MySeeJobActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySeeJobActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
