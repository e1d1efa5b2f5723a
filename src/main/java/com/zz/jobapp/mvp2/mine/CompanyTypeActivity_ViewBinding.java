/*
 * Butter Knife binding for CompanyTypeActivity. The constructor looks up the three text fields and
 * three row layouts in the source view, which defaults to the window's decor view. It gives each
 * row a debounced click listener that forwards to onViewClicked. The row views are kept in their
 * own fields so that unbind can detach those listeners after clearing the activity's fields.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class CompanyTypeActivity_ViewBinding implements Unbinder {
  private CompanyTypeActivity target;

  private View layoutTypeView;

  private View layoutGuimoView;

  private View layoutHangyeView;

  public CompanyTypeActivity_ViewBinding(CompanyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyTypeActivity_ViewBinding(final CompanyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // findRequiredView throws when the id is not in the layout; the description string names both
    // the field and the method so the error message shows what failed to bind.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", RelativeLayout.class);
    layoutTypeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_guimo, "field 'layoutGuimo' and method 'onViewClicked'");
    target.layoutGuimo = Utils.castView(view, R.id.layout_guimo, "field 'layoutGuimo'", RelativeLayout.class);
    layoutGuimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hangye, "field 'layoutHangye' and method 'onViewClicked'");
    target.layoutHangye = Utils.castView(view, R.id.layout_hangye, "field 'layoutHangye'", RelativeLayout.class);
    layoutHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyTypeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.layoutType = null;
    target.tvGuimo = null;
    target.layoutGuimo = null;
    target.tvHangye = null;
    target.layoutHangye = null;

    // Listeners are removed before the view references are dropped, so the rows no longer call
    // into the unbound activity.
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    layoutGuimoView.setOnClickListener(null);
    layoutGuimoView = null;
    layoutHangyeView.setOnClickListener(null);
    layoutHangyeView = null;
  }
}
