/*
 * Binds EditIntentionActivity to its layout. The job, salary and type text views are looked up and
 * assigned to the activity's fields. The four clickable rows (job, salary, type and delete) each
 * get a debounced listener that passes the tap to onViewClicked. unbind clears those fields and
 * listeners, and can run only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class EditIntentionActivity_ViewBinding implements Unbinder {
  private EditIntentionActivity target;

  /**
   * Kept only so unbind can detach the listener. The rows are click targets separate from the
   * three text view fields.
   */
  private View layoutJobView;

  private View layoutSalaryView;

  private View layoutTypeView;

  private View deleteView;

  public EditIntentionActivity_ViewBinding(EditIntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditIntentionActivity_ViewBinding(final EditIntentionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id. This binding assigns these three views as
    // fields only and gives them no click listener.
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job, "method 'onViewClicked'");
    layoutJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_salary, "method 'onViewClicked'");
    layoutSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditIntentionActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
    target.tvSalary = null;
    target.tvType = null;

    layoutJobView.setOnClickListener(null);
    layoutJobView = null;
    layoutSalaryView.setOnClickListener(null);
    layoutSalaryView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
