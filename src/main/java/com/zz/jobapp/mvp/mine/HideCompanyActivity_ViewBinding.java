/*
 * Looks up HideCompanyActivity's list and counter views under a root view and assigns them to its
 * fields. No click handlers are bound, so unbind only clears the target and both fields, and a
 * second call throws.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class HideCompanyActivity_ViewBinding implements Unbinder {
  private HideCompanyActivity target;

  @UiThread
  public HideCompanyActivity_ViewBinding(HideCompanyActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HideCompanyActivity_ViewBinding(HideCompanyActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view is not of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HideCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNum = null;
  }
}
