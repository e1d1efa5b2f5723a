/*
 * Binds MyWishJobActivity's views with ButterKnife. The constructor looks up a count label, a list
 * and two tappable labels under a root view, stores them in the activity's fields, and routes taps
 * on both labels to the activity's single onViewClicked handler. unbind undoes this and may run
 * only once: it clears every field and detaches both listeners.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyWishJobActivity_ViewBinding implements Unbinder {
  private MyWishJobActivity target;

  /**
   * Kept only so unbind can detach the tv_status click listener; view7f090575 does the same for
   * tv_add.
   */
  private View view7f090632;

  private View view7f090575;

  @UiThread
  public MyWishJobActivity_ViewBinding(MyWishJobActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWishJobActivity_ViewBinding(final MyWishJobActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same instance feeds both the field cast and the
    // listener. A missing id throws here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishJobActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.recyclerView = null;
    target.tvStatus = null;
    target.tvAdd = null;

    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
  }
}
