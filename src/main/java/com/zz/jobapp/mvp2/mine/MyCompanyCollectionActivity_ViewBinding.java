/*
 * Finds the required recycler_view in MyCompanyCollectionActivity's layout, casts it to
 * RecyclerView and stores it in the activity's field. unbind nulls that field and may be called
 * only once.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyCompanyCollectionActivity_ViewBinding implements Unbinder {
  private MyCompanyCollectionActivity target;

  public MyCompanyCollectionActivity_ViewBinding(MyCompanyCollectionActivity target) {
    // Searches for the view from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyCollectionActivity_ViewBinding(MyCompanyCollectionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCompanyCollectionActivity target = this.target;
    // Once target has been cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
