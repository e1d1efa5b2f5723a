/*
 * Connects EditWorkExprienceActivity to its layout by finding each view by id and storing it in
 * the activity's fields. It attaches debounced click listeners that all forward to onViewClicked,
 * which tells the views apart by id. The clickable views are also kept here, so unbind can detach
 * their listeners and clear the activity's fields. unbind may run once only.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class EditWorkExprienceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here signals that the bindings are already gone.
   */
  private EditWorkExprienceActivity target;

  /**
   * Held only so unbind can remove the click listeners it attached.
   */
  private View nameClickView;
  private View hangyeClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View zhiweiClickView;
  private View contentClickView;
  private View bumenClickView;
  private View deleteClickView;

  /**
   * Uses the window's decor view as the root for every lookup, so all the ids must exist in the
   * activity's content.
   */
  public EditWorkExprienceActivity_ViewBinding(EditWorkExprienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkExprienceActivity_ViewBinding(final EditWorkExprienceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string is used only for that
    // error message, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameClickView = view;
    // Clicks that arrive in quick succession are dropped, which keeps a double tap from opening a
    // sub-screen or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye' and method 'onViewClicked'");
    target.tvHangye = Utils.castView(view, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    hangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiwei, "field 'tvZhiwei' and method 'onViewClicked'");
    target.tvZhiwei = Utils.castView(view, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    zhiweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bumen, "field 'tvBumen' and method 'onViewClicked'");
    target.tvBumen = Utils.castView(view, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
    bumenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets a field but no listener; its state is read only when saving.
    target.cbHide = Utils.findRequiredViewAsType(source, R.id.cb_hide, "field 'cbHide'", Switch.class);
    // The delete view gets a listener but no field, so the activity never holds a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once: a second call finds target null and throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    EditWorkExprienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHangye = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvZhiwei = null;
    target.tvContent = null;
    target.tvBumen = null;
    target.cbHide = null;

    // Removing each listener breaks the view's reference back to the activity, after which the
    // saved view references are dropped.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    hangyeClickView.setOnClickListener(null);
    hangyeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    zhiweiClickView.setOnClickListener(null);
    zhiweiClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    bumenClickView.setOnClickListener(null);
    bumenClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
