/*
 * Connects SearchActivity's view fields to the views of its layout and routes clicks to its
 * handlers. The constructor looks up each view by id, casts it and stores it in the activity. The
 * six clickable views also get a click listener that calls onViewClicked or onClicked. These six
 * are also kept in this object's own fields so unbind can detach their listeners. unbind clears
 * every field and may run only once.
 */
package com.zz.jobapp.mvp.job;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that to refuse a second call.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View tvCancelView;
  private View ivDeleteHistoryView;
  private View tvJobView;
  private View tvCompanyView;
  private View tvAddressView;
  private View tvFilterView;

  /**
   * Searches the whole window, starting at the decor view, for the layout's views.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when a view with the id is missing or has another type, and
    // the description string names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The cancel text and the delete-history icon both go to onViewClicked, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops a fast repeat click, so one tap cannot start two searches or
    // two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagFlowLayout.class);
    target.tagRecommend = Utils.findRequiredViewAsType(source, R.id.tag_recommend, "field 'tagRecommend'", TagFlowLayout.class);
    // The job, company, address and filter views all go to onClicked, which switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onClicked'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references.
    target.etSearch = null;
    target.tvCancel = null;
    target.ivDeleteHistory = null;
    target.tagHistory = null;
    target.tagRecommend = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.layoutContent = null;
    target.layoutSearch = null;

    // Removing the listeners ends the link from the views back to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
