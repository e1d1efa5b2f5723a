/*
 * Generated view binding for the filter screen. It looks up the five option grids, the seek bar,
 * the two age labels and the clear and confirm text views in the layout, and assigns each to its
 * field on the activity. Both text views are also given debounced click listeners that forward to
 * the activity's onViewClicked, so a single handler tells the two actions apart by view id. unbind
 * nulls every field, detaches the two listeners and throws if it is called a second time.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guyj.BidirectionalSeekBar;
import com.zz.jobapp.R;

public class FilterCompanyActivity_ViewBinding implements Unbinder {
  private FilterCompanyActivity target;

  /**
   * Kept so that unbind can remove the click listener this binding attached.
   */
  private View clearView;

  private View sureView;

  @UiThread
  public FilterCompanyActivity_ViewBinding(FilterCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterCompanyActivity_ViewBinding(final FilterCompanyActivity target, View source) {
    this.target = target;

    target.recyclerSalary = Utils.findRequiredViewAsType(source, R.id.recycler_salary, "field 'recyclerSalary'", RecyclerView.class);
    target.recyclerEducation = Utils.findRequiredViewAsType(source, R.id.recycler_education, "field 'recyclerEducation'", RecyclerView.class);
    target.recyclerExp = Utils.findRequiredViewAsType(source, R.id.recycler_exp, "field 'recyclerExp'", RecyclerView.class);
    target.recyclerStatus = Utils.findRequiredViewAsType(source, R.id.recycler_status, "field 'recyclerStatus'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", BidirectionalSeekBar.class);
    target.recyclerSex = Utils.findRequiredViewAsType(source, R.id.recycler_sex, "field 'recyclerSex'", RecyclerView.class);
    View view;
    // The same view is looked up once and then used both as the tvClear field and as the click
    // target; the description string names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    clearView = view;
    // DebouncingOnClickListener passes a click to doClick only while it is not blocked by a click
    // already being handled, so fast repeated taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAgeLeft = Utils.findRequiredViewAsType(source, R.id.tv_age_left, "field 'tvAgeLeft'", TextView.class);
    target.tvAgeRight = Utils.findRequiredViewAsType(source, R.id.tv_age_right, "field 'tvAgeRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCompanyActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSalary = null;
    target.recyclerEducation = null;
    target.recyclerExp = null;
    target.recyclerStatus = null;
    target.seekBar = null;
    target.recyclerSex = null;
    target.tvClear = null;
    target.tvSure = null;
    target.tvAgeLeft = null;
    target.tvAgeRight = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity after
    // the fields are nulled.
    clearView.setOnClickListener(null);
    clearView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
