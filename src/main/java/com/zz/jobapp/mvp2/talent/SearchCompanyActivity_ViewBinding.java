/*
 * Connects SearchCompanyActivity's fields to the views in its layout and sends clicks on eight of
 * those views to the activity's onViewClicked. The constructor looks up each view by id and stores
 * it in the target's field. For clickable views it also keeps its own reference and attaches a
 * debouncing click listener. unbind later nulls the target's fields and detaches those listeners,
 * and it may run only once per instance, because a second call throws.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value marks the binding as already released and lets a
   * repeated unbind be detected.
   */
  private SearchCompanyActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still remove the listener after the target's
   * field has been nulled; the other fields ending in View below play the same role for their
   * views.
   */
  private View ivBackView;

  private View tvCateView;

  private View tvSearchView;

  private View tvAddressView;

  private View tvEducationView;

  private View tvExperienceView;

  private View tvFilterView;

  private View ivDeleteHistoryView;

  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    // Searches the whole window decor view, so the activity's layout has to be in place before
    // this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string goes into
    // that error and names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view shares one target method, and the activity tells them apart by the view
    // passed in; the debouncing listener filters rapid repeat clicks.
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
    // etSearch gets no listener, so unlike the clickable views it is only stored in the target and
    // has no field of its own here; the same holds for the list and container views further down.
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
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagFlowLayout.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCompanyActivity target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCate = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvAddress = null;
    target.tvEducation = null;
    target.tvExperience = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.layoutContent = null;
    target.ivDeleteHistory = null;
    target.tagHistory = null;
    target.recyclerRecommend = null;
    target.layoutSearch = null;

    // Listeners are removed through this binding's own references, since the target's fields were
    // nulled above; left attached, they would keep the activity reachable from the views through
    // the anonymous listeners.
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
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
