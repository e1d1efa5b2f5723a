/*
 * Connects JobManageActivity's indicator, pager and release button to its layout, and routes
 * clicks on the button to onViewClicked. The button view is kept in tvReleaseView so that unbind
 * can remove its click listener after clearing the activity's fields.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class JobManageActivity_ViewBinding implements Unbinder {
  private JobManageActivity target;

  private View tvReleaseView;

  @UiThread
  public JobManageActivity_ViewBinding(JobManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobManageActivity_ViewBinding(final JobManageActivity target, View source) {
    this.target = target;

    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SViewPager.class);
    // Looked up once and used both as the tvRelease field and as the click source; the error text
    // names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so they do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorView = null;
    target.viewPager = null;
    target.tvRelease = null;

    // The listener holds the activity through the captured target, so it is removed here to drop
    // that reference.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
