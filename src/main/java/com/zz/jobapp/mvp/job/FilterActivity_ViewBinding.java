/*
 * Binds FilterActivity's five filter grids and two buttons to their layout views and routes both
 * buttons' clicks to onViewClicked, which tells them apart by id. Untyped references to the two
 * buttons are kept so unbind can remove their listeners after the activity's fields are cleared.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Held so unbind can detach the listener after the activity's tvClear field has been nulled.
   */
  private View tvClearView;

  private View tvSureView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view class throws IllegalStateException
    // naming the field.
    target.recyclerSalary = Utils.findRequiredViewAsType(source, R.id.recycler_salary, "field 'recyclerSalary'", RecyclerView.class);
    target.recyclerEducation = Utils.findRequiredViewAsType(source, R.id.recycler_education, "field 'recyclerEducation'", RecyclerView.class);
    target.recyclerExp = Utils.findRequiredViewAsType(source, R.id.recycler_exp, "field 'recyclerExp'", RecyclerView.class);
    target.recyclerScal = Utils.findRequiredViewAsType(source, R.id.recycler_scal, "field 'recyclerScal'", RecyclerView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // Debounced, so a rapid second tap is ignored. Both listeners pass the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once, because the first call nulls target and a second call then throws. Clears
   * the activity's seven view fields, then the two listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSalary = null;
    target.recyclerEducation = null;
    target.recyclerExp = null;
    target.recyclerScal = null;
    target.recyclerType = null;
    target.tvClear = null;
    target.tvSure = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
