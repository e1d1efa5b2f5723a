/*
 * Connects MyCompanyInterviewActivity's recyclerView field to the R.id.recycler_view view and
 * clears it again on unbind. The one-argument constructor searches the activity's decor view.
 * unbind may run only once, because target is nulled after the first call and a second call throws
 * IllegalStateException.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyCompanyInterviewActivity_ViewBinding implements Unbinder {
  private MyCompanyInterviewActivity target;

  @UiThread
  public MyCompanyInterviewActivity_ViewBinding(MyCompanyInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyInterviewActivity_ViewBinding(MyCompanyInterviewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCompanyInterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
