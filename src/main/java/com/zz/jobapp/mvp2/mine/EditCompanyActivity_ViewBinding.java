/*
 * Links EditCompanyActivity's view fields to the layout by id and sends clicks on the eight
 * editable views to its onViewClicked; unbind undoes all of this. Every lookup is required, so
 * construction fails with an exception when an id is missing from the layout or has an unexpected
 * type. Each clickable view is also kept in its own field so unbind can detach its listener. After
 * unbind, the activity's view fields are null, and calling unbind again throws.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class EditCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses the null as its already-unbound check.
   */
  private EditCompanyActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The activity's
   * matching fields are set to null separately.
   */
  private View companyClickView;
  private View infoEditClickView;
  private View fuliEditClickView;
  private View addressEditClickView;
  private View descEditClickView;
  private View photoEditClickView;
  private View bEditClickView;
  private View httpEditClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public EditCompanyActivity_ViewBinding(EditCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyActivity_ViewBinding(final EditCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View so the same reference can be cast into the activity
    // field and also receive the click listener. The description string appears only in the
    // exception raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_company, "field 'ivCompany' and method 'onViewClicked'");
    target.ivCompany = Utils.castView(view, R.id.iv_company, "field 'ivCompany'", RCImageView.class);
    companyClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts one
    // edit action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and no local reference; only the activity field holds
    // them.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_edit, "field 'ivInfoEdit' and method 'onViewClicked'");
    target.ivInfoEdit = Utils.castView(view, R.id.iv_info_edit, "field 'ivInfoEdit'", ImageView.class);
    infoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fuli_edit, "field 'ivFuliEdit' and method 'onViewClicked'");
    target.ivFuliEdit = Utils.castView(view, R.id.iv_fuli_edit, "field 'ivFuliEdit'", ImageView.class);
    fuliEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'tvFuli'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_address_edit, "field 'ivAddressEdit' and method 'onViewClicked'");
    target.ivAddressEdit = Utils.castView(view, R.id.iv_address_edit, "field 'ivAddressEdit'", ImageView.class);
    addressEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_desc_edit, "field 'ivDescEdit' and method 'onViewClicked'");
    target.ivDescEdit = Utils.castView(view, R.id.iv_desc_edit, "field 'ivDescEdit'", ImageView.class);
    descEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_edit, "field 'ivPhotoEdit' and method 'onViewClicked'");
    target.ivPhotoEdit = Utils.castView(view, R.id.iv_photo_edit, "field 'ivPhotoEdit'", ImageView.class);
    photoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_b_edit, "field 'ivBEdit' and method 'onViewClicked'");
    target.ivBEdit = Utils.castView(view, R.id.iv_b_edit, "field 'ivBEdit'", ImageView.class);
    bEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBName = Utils.findRequiredViewAsType(source, R.id.tv_b_name, "field 'tvBName'", TextView.class);
    target.tvBPerson = Utils.findRequiredViewAsType(source, R.id.tv_b_person, "field 'tvBPerson'", TextView.class);
    target.tvBMoney = Utils.findRequiredViewAsType(source, R.id.tv_b_money, "field 'tvBMoney'", TextView.class);
    target.tvBTime = Utils.findRequiredViewAsType(source, R.id.tv_b_time, "field 'tvBTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_http_edit, "field 'ivHttpEdit' and method 'onViewClicked'");
    target.ivHttpEdit = Utils.castView(view, R.id.iv_http_edit, "field 'ivHttpEdit'", ImageView.class);
    httpEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyActivity target = this.target;
    // A second call fails fast here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the state counts as unbound even if a later step
    // throws.
    this.target = null;

    target.ivCompany = null;
    target.tvCompanyName = null;
    target.tvGuimo = null;
    target.ivInfoEdit = null;
    target.layoutCompany = null;
    target.ivFuliEdit = null;
    target.tvFuli = null;
    target.tvWorkTime = null;
    target.ivAddressEdit = null;
    target.tvAddress = null;
    target.ivDescEdit = null;
    target.tvDesc = null;
    target.ivPhotoEdit = null;
    target.recyclerPhoto = null;
    target.ivBEdit = null;
    target.tvBName = null;
    target.tvBPerson = null;
    target.tvBMoney = null;
    target.tvBTime = null;
    target.ivHttpEdit = null;
    target.tvHttp = null;

    // Removing the listeners drops their references to the activity; each retained view is then
    // released.
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    infoEditClickView.setOnClickListener(null);
    infoEditClickView = null;
    fuliEditClickView.setOnClickListener(null);
    fuliEditClickView = null;
    addressEditClickView.setOnClickListener(null);
    addressEditClickView = null;
    descEditClickView.setOnClickListener(null);
    descEditClickView = null;
    photoEditClickView.setOnClickListener(null);
    photoEditClickView = null;
    bEditClickView.setOnClickListener(null);
    bEditClickView = null;
    httpEditClickView.setOnClickListener(null);
    httpEditClickView = null;
  }
}
