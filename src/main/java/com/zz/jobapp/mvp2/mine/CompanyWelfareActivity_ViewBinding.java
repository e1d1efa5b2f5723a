/*
 * Attaches CompanyWelfareActivity's two add icons and two tag layouts to their views in its
 * layout. Each icon's clicks go to onViewClicked. unbind clears the fields and detaches both
 * listeners, and a second call throws.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class CompanyWelfareActivity_ViewBinding implements Unbinder {
  private CompanyWelfareActivity target;

  private View view663;

  private View view675;

  public CompanyWelfareActivity_ViewBinding(CompanyWelfareActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyWelfareActivity_ViewBinding(CompanyWelfareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView. The view is kept in view663 so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_welfare_add, "field 'ivWelfareAdd' and method 'onViewClicked'");
    target.ivWelfareAdd = Utils.castView(view, R.id.iv_welfare_add, "field 'ivWelfareAdd'", ImageView.class);
    view663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag layouts are bound as fields only; they get no click listener here.
    target.flowWelfare = Utils.findRequiredViewAsType(source, R.id.flow_welfare, "field 'flowWelfare'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_time_add, "field 'ivTimeAdd' and method 'onViewClicked'");
    target.ivTimeAdd = Utils.castView(view, R.id.iv_time_add, "field 'ivTimeAdd'", ImageView.class);
    view675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowTime = Utils.findRequiredViewAsType(source, R.id.flow_time, "field 'flowTime'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyWelfareActivity target = this.target;
    // target doubles as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelfareAdd = null;
    target.flowWelfare = null;
    target.ivTimeAdd = null;
    target.flowTime = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    view663.setOnClickListener(null);
    view663 = null;
    view675.setOnClickListener(null);
    view675 = null;
  }
}
