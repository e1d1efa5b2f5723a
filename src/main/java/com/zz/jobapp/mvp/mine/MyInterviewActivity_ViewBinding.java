/*
 * Binds MyInterviewActivity's list view. The constructors look up R.id.recycler_view in the given
 * view, or in the window's decor view when only the activity is given, and store it in the
 * activity's recyclerView field. unbind clears that field and throws IllegalStateException if it
 * is called a second time.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyInterviewActivity_ViewBinding implements Unbinder {
  private MyInterviewActivity target;

  public MyInterviewActivity_ViewBinding(MyInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInterviewActivity_ViewBinding(MyInterviewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
