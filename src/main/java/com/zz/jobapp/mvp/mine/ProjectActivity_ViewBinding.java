/*
 * Binds ProjectActivity's seven tappable text fields with ButterKnife. Each is looked up under a
 * root view, stored in the matching activity field, and given a click listener that forwards to
 * the activity's single onViewClicked method, which tells them apart by id. unbind reverses this
 * once, nulling the fields and detaching all seven listeners; a second call throws.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  /**
   * Each view field holds one bound view only so unbind can detach its listener later. They are
   * assigned in the same order as the lookups.
   */
  private View view7f0905f9;

  private View view7f0905d8;

  private View view7f090631;

  private View view7f0905b2;

  private View view7f0905ab;

  private View view7f0905a8;

  private View view7f0905ca;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the field and method named in the message. A layout lacking
    // one of these seven views therefore fails at bind time rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f0905f9 = view;
    // The debouncing listener collapses clicks that arrive in quick succession into one, so a
    // double tap does not open two editor screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juese, "field 'tvJuese' and method 'onViewClicked'");
    target.tvJuese = Utils.castView(view, R.id.tv_juese, "field 'tvJuese'", TextView.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f090631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_http, "field 'tvHttp' and method 'onViewClicked'");
    target.tvHttp = Utils.castView(view, R.id.tv_http, "field 'tvHttp'", TextView.class);
    view7f0905ca = view;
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
    ProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the check above instead of
    // the nulled view references.
    this.target = null;

    target.tvName = null;
    target.tvJuese = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.tvHttp = null;

    // Listeners are detached so the anonymous listeners, which capture the activity, no longer
    // keep it reachable from the views.
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f090631.setOnClickListener(null);
    view7f090631 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
  }
}
