/*
 * Connects MyInfoActivity's view fields and click handling to the inflated layout, and disconnects
 * them again. The constructor looks up each required view under the source view and stores it in
 * the activity's fields. It gives the avatar and each editable row a listener that forwards to
 * onViewClicked. unbind reverses this: it nulls the activity's fields and removes the listeners it
 * set, and it can succeed only once per binding.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private MyInfoActivity target;

  /**
   * Each View field below keeps one view that received a click listener, so unbind can later
   * remove that listener.
   */
  private View view7f0902c1;

  private View view7f090331;

  private View view7f09034c;

  private View view7f090324;

  private View view7f090323;

  private View view7f090359;

  private View view7f09032c;

  private View view7f090304;

  private View view7f09030e;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw with the quoted description naming the field and
    // method, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // The cast is checked against RCImageView, so a layout with another view type fails here with
    // the same description.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    view7f0902c1 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open two pickers
    // or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These TextViews only display values and get no listener; the rows bound below carry the
    // clicks.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Rows are looked up only to attach the click handler; onViewClicked tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onViewClicked'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job_type, "method 'onViewClicked'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job_time, "method 'onViewClicked'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onViewClicked'");
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mobile, "method 'onViewClicked'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onViewClicked'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "method 'onViewClicked'");
    view7f09030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvJobType = null;
    target.tvJobTime = null;
    target.tvWechat = null;
    target.tvMobile = null;
    target.tvBirthday = null;
    target.tvEmail = null;

    // Removing the listeners stops the views from holding the activity through the handlers.
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
  }
}
