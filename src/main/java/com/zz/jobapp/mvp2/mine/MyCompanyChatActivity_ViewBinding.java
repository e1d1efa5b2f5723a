/*
 * Looks up the required recycler_view in MyCompanyChatActivity's layout, casts it to RecyclerView
 * and assigns it to the activity's field. unbind clears that field and can run only once.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyCompanyChatActivity_ViewBinding implements Unbinder {
  private MyCompanyChatActivity target;

  public MyCompanyChatActivity_ViewBinding(MyCompanyChatActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyChatActivity_ViewBinding(MyCompanyChatActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCompanyChatActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
