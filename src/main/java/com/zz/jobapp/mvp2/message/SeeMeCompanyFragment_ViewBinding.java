/*
 * Connects a SeeMeCompanyFragment to its inflated layout. The constructor finds the list view by
 * id and stores it in the fragment, and unbind later clears both the stored fragment and that view
 * field.
 */
package com.zz.jobapp.mvp2.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class SeeMeCompanyFragment_ViewBinding implements Unbinder {
  private SeeMeCompanyFragment target;

  @UiThread
  public SeeMeCompanyFragment_ViewBinding(SeeMeCompanyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMeCompanyFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
