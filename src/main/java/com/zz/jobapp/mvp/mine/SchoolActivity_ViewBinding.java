/*
 * Binds the six text rows of SchoolActivity's education form: name, degree, start time, end time,
 * major and school experience. Each row is stored in the activity's field and gets a debouncing
 * click listener that forwards to onViewClicked. The binding keeps its own reference to each
 * clicked view so unbind can remove the listeners after the activity's fields are cleared.
 * Construction binds everything at once and unbind undoes it, in that order and only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

/**
 * Connects layout views to the activity's fields and routes their clicks to onViewClicked. unbind
 * undoes both.
 */
public class SchoolActivity_ViewBinding implements Unbinder {
  private SchoolActivity target;

  /**
   * These view references outlive the activity fields during unbind, so each listener can still be
   * removed after target.tvName and the others are set to null.
   */
  private View tvNameView;

  private View tvXueliView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvProfessionalView;

  private View tvExperienceView;

  public SchoolActivity_ViewBinding(SchoolActivity target) {
    // Binds against the whole window, so each id below is looked up in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout has no tv_name. A renamed id therefore
    // fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, naming tvName in the error, before it is
    // stored in the activity.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same onViewClicked, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The degree row: the same lookup, field, listener pattern as tvName.
    view = Utils.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli' and method 'onViewClicked'");
    target.tvXueli = Utils.castView(view, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    tvXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time rows follow the same pattern; their click handling is left to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The major and experience rows complete the six; adding a row means a new field here, a new
    // listener and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_professional, "field 'tvProfessional' and method 'onViewClicked'");
    target.tvProfessional = Utils.castView(view, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    tvProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from keeping each other
    // referenced after unbind.
    target.tvName = null;
    // Clears every remaining bound field; any field added to the constructor needs a matching line
    // here.
    target.tvXueli = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvProfessional = null;
    target.tvExperience = null;

    // Each listener is removed before its reference is dropped; after this the views no longer
    // reach the activity through a listener.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvXueliView.setOnClickListener(null);
    tvXueliView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvProfessionalView.setOnClickListener(null);
    tvProfessionalView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
  }
}
