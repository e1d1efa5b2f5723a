/*
 * Binds the list of StaffManageFragment. The constructor stores the RecyclerView found in the root
 * view into the fragment, and unbind releases the fragment and nulls that field.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class StaffManageFragment_ViewBinding implements Unbinder {
  private StaffManageFragment target;

  public StaffManageFragment_ViewBinding(StaffManageFragment target, View source) {
    this.target = target;

    // This looks up the id recyclerView in camel case; the layout needs that exact id, or the
    // required lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StaffManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
