/*
 * Binds MyCollectionActivity's indicator and pager from views under the given root, which is the
 * window's decor view when only the activity is passed, and clears both on unbind. Each lookup
 * throws if the view is missing or of another class, and a second unbind throws.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'scrollIndicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicator = null;
    target.viewPager = null;
  }
}
