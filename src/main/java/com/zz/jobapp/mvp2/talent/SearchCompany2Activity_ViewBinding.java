/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each required view and casts it into the matching activity field. For the seven clickable
 * views it also installs a debouncing listener that forwards the click to onViewClicked. Those
 * seven views are kept here so unbind can detach their listeners. unbind may run only once; a
 * second call throws.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zz.jobapp.R;

/**
 * Implements Unbinder so the activity can release its views; target becomes null after unbind.
 */
public class SearchCompany2Activity_ViewBinding implements Unbinder {
  private SearchCompany2Activity target;

  /**
   * The seven clickable views, held only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvCateView;
  private View tvSearchView;
  private View tvAddressView;
  private View tvEducationView;
  private View tvExperienceView;
  private View tvFilterView;

  @UiThread
  public SearchCompany2Activity_ViewBinding(SearchCompany2Activity target) {
    // Without an explicit root, views are searched in the window's decor view, so the layout has
    // to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompany2Activity_ViewBinding(final SearchCompany2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are forwarded to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
    tvCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box and recycler view have no click handler, so they are looked up and cast in
    // one step and not kept here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompany2Activity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views.
    target.ivBack = null;
    target.tvCate = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvAddress = null;
    target.tvEducation = null;
    target.tvExperience = null;
    target.tvFilter = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views so those views stop holding the activity through
    // the forwarding listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCateView.setOnClickListener(null);
    tvCateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
