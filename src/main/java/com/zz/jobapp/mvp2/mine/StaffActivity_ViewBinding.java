/*
 * Assigns StaffActivity's avatar, text and image fields from its layout and routes clicks on tv_no
 * and tv_yes to onViewClicked through debouncing listeners. Only those two clickable views are
 * kept here, so unbind can detach their listeners after nulling the activity's fields; calling
 * unbind twice throws.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class StaffActivity_ViewBinding implements Unbinder {
  private StaffActivity target;

  private View tvNoView;

  private View tvYesView;

  public StaffActivity_ViewBinding(StaffActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffActivity_ViewBinding(final StaffActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the id is missing or the view has the
    // wrong type, so the layout must provide all eight views.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.ivZheng = Utils.findRequiredViewAsType(source, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvCompany = null;
    target.tvJob = null;
    target.ivZheng = null;
    target.tvNo = null;
    target.tvYes = null;

    // Listeners are detached through the kept view references, since the activity's fields were
    // already set to null.
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
