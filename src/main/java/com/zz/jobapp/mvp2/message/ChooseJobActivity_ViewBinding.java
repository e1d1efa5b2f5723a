/*
 * Binds ChooseJobActivity's recyclerView field to the recycler_view view, using the decor view
 * when given only the activity. unbind clears the field and throws if it is called a second time.
 */
package com.zz.jobapp.mvp2.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ChooseJobActivity_ViewBinding implements Unbinder {
  private ChooseJobActivity target;

  public ChooseJobActivity_ViewBinding(ChooseJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseJobActivity_ViewBinding(ChooseJobActivity target, View source) {
    this.target = target;

    // Fails at bind time with an exception naming recyclerView if the id is absent or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
