/*
 * ButterKnife binding for AddIntentionActivity. The constructor finds the three result TextViews
 * and the three tappable layouts. It routes each layout's click through a
 * DebouncingOnClickListener to the activity's single onViewClicked, which switches on the view id.
 * unbind clears the fields and detaches the three listeners.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class AddIntentionActivity_ViewBinding implements Unbinder {
  private AddIntentionActivity target;

  /**
   * The three layout views are kept so unbind can remove their click listeners later.
   */
  private View view7f090321;

  private View view7f090347;

  private View view7f090350;

  @UiThread
  public AddIntentionActivity_ViewBinding(AddIntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIntentionActivity_ViewBinding(final AddIntentionActivity target, View source) {
    this.target = target;

    View view;
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The description string names the bound method and is only used in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_job, "method 'onViewClicked'");
    view7f090321 = view;
    // Each listener passes the clicked view itself, so onViewClicked can tell the three layouts
    // apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_salary, "method 'onViewClicked'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    view7f090350 = view;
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
    AddIntentionActivity target = this.target;
    // unbind is usable only once, because target is nulled on the first call and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
    target.tvSalary = null;
    target.tvType = null;

    // Detaching listeners before dropping the references keeps the layouts from calling back into
    // an unbound activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
  }
}
