/*
 * Binds seven text views of the work-experience screen onto its activity and sends every click on
 * them to the activity's single onViewClicked handler, then undoes all of it in unbind. The
 * constructor finds each view by id under a root view, casts it into the activity's field and
 * attaches a debouncing click listener, keeping its own reference to each clickable view. unbind
 * must run only once: it clears the activity's fields first and then detaches the listeners
 * through those saved references.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class WorkExprienceActivity_ViewBinding implements Unbinder {
  private WorkExprienceActivity target;

  /**
   * Private copies of the clickable views, needed because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View tvNameView;
  private View tvHangyeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvZhiweiView;
  private View tvContentView;
  private View tvBumenView;

  /**
   * Without an explicit root, the window's decor view is searched, so every id must be somewhere
   * in the activity's layout.
   */
  public WorkExprienceActivity_ViewBinding(WorkExprienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkExprienceActivity_ViewBinding(final WorkExprienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // All seven listeners call the same onViewClicked, so the activity must tell the fields apart
    // by the id of the view it receives; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye' and method 'onViewClicked'");
    target.tvHangye = Utils.castView(view, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    tvHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_zhiwei, "field 'tvZhiwei' and method 'onViewClicked'");
    target.tvZhiwei = Utils.castView(view, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    tvZhiweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bumen, "field 'tvBumen' and method 'onViewClicked'");
    target.tvBumen = Utils.castView(view, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
    tvBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no click listener, so no private reference is kept and unbind only clears
    // its field.
    target.cbHide = Utils.findRequiredViewAsType(source, R.id.cb_hide, "field 'cbHide'", Switch.class);
  }

  @Override
  public void unbind() {
    WorkExprienceActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-null view references
    // below.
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

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvHangyeView.setOnClickListener(null);
    tvHangyeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvZhiweiView.setOnClickListener(null);
    tvZhiweiView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvBumenView.setOnClickListener(null);
    tvBumenView = null;
  }
}
