/*
 * Connects Search2Activity's annotated fields to the views of its layout and sends taps on the
 * search text and the history delete icon to onViewClicked. Each lookup requires its view to exist
 * in the source view, so a layout missing one of these ids fails at construction. The two
 * clickable views are kept so unbind can remove their listeners, and unbind throws if called
 * again.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class Search2Activity_ViewBinding implements Unbinder {
  private Search2Activity target;

  private View view2131231554;

  private View view2131231015;

  @UiThread
  public Search2Activity_ViewBinding(Search2Activity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search2Activity_ViewBinding(final Search2Activity target, View source) {
    this.target = target;

    View view;
    // The edit text and the two tag layouts are bound without listeners, so unbind only has to
    // null them.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagFlowLayout.class);
    target.tagRecommend = Utils.findRequiredViewAsType(source, R.id.tag_recommend, "field 'tagRecommend'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.ivDeleteHistory = null;
    target.tagHistory = null;
    target.tagRecommend = null;

    // Listeners are cleared on the kept views so they no longer reach the target activity after
    // unbind.
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
