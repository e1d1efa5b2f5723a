/*
 * Connects EditProjectActivity to its layout through ButterKnife helpers. The constructor looks up
 * the seven text views and the delete view by id, stores the text views in the activity's fields,
 * and gives all eight a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this by clearing the activity's fields and the listeners, and it may run only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class EditProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private EditProjectActivity target;

  /**
   * Each view is kept here so unbind can detach its listener after the activity's fields have been
   * cleared.
   */
  private View tvNameView;
  private View tvJueseView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvDescView;
  private View tvContentView;
  private View tvHttpView;
  private View tvDeleteView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public EditProjectActivity_ViewBinding(EditProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another handled click, so a
    // double tap does not open two editors or send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juese, "field 'tvJuese' and method 'onViewClicked'");
    target.tvJuese = Utils.castView(view, R.id.tv_juese, "field 'tvJuese'", TextView.class);
    tvJueseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_http, "field 'tvHttp' and method 'onViewClicked'");
    target.tvHttp = Utils.castView(view, R.id.tv_http, "field 'tvHttp'", TextView.class);
    tvHttpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete view is looked up only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditProjectActivity target = this.target;
    // A second unbind throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvName = null;
    target.tvJuese = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.tvHttp = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // target activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvJueseView.setOnClickListener(null);
    tvJueseView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvHttpView.setOnClickListener(null);
    tvHttpView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
