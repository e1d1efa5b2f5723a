/*
 * Ties ChattingFragment's fields and click handlers to its inflated layout. The constructor looks
 * up each view by id, stores it on the fragment and sets listeners on the clickable ones, while
 * unbind reverses both. The fragment's fields are usable only between the two calls, and unbind
 * may be called once. Every lookup is required, so a layout that lacks one of these ids, or gives
 * one a different type, fails at bind time rather than later.
 */
package com.zz.jobapp.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zz.jobapp.R;

/**
 * Binds ChattingFragment's views. A tap on iv_back calls both onViewClicked methods, the one taking the view first; a
 * tap on iv_right calls onViewClicked(View), one on tv_cancel_nomatch onCancelNoMatchClicked, and one on a menu entry
 * (layout_mene_1 to layout_mene_4) onClicked.
 */
public class ChattingFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a second unbind is detected.
   */
  private ChattingFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View ivBackView;
  private View ivRightView;
  private View tvCancelNomatchView;
  private View layoutMene1View;
  private View layoutMene2View;
  private View layoutMene3View;
  private View layoutMene4View;

  /**
   * Must run on the UI thread with the fragment's inflated root as source; views are looked up
   * under source only.
   */
  @UiThread
  public ChattingFragment_ViewBinding(final ChattingFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and methods in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    // castView throws, naming the field, if the view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After one tap is handled, further taps on debounced views are dropped until the main thread
    // moves on, so a quick double tap calls the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on every back tap, in this order, so changing either one's body
        // changes what the same tap does.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_right shares onViewClicked(View) with iv_back, so that method has to tell the two
        // apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_nomatch, "field 'tvCancelNomatch' and method 'onCancelNoMatchClicked'");
    target.tvCancelNomatch = Utils.castView(view, R.id.tv_cancel_nomatch, "field 'tvCancelNomatch'", TextView.class);
    tvCancelNomatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is not passed on, since onCancelNoMatchClicked takes no argument.
        target.onCancelNoMatchClicked();
      }
    });
    target.layoutNomatch = Utils.findRequiredViewAsType(source, R.id.layout_nomatch, "field 'layoutNomatch'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    target.tvLeimu1 = Utils.findRequiredViewAsType(source, R.id.tv_leimu1, "field 'tvLeimu1'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvLeimu2 = Utils.findRequiredViewAsType(source, R.id.tv_leimu2, "field 'tvLeimu2'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mene_1, "field 'layoutMene1' and method 'onClicked'");
    target.layoutMene1 = Utils.castView(view, R.id.layout_mene_1, "field 'layoutMene1'", LinearLayout.class);
    layoutMene1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four menu entries call the same onClicked with the tapped view, so it has to branch
        // on that view.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mene_2, "field 'layoutMene2' and method 'onClicked'");
    target.layoutMene2 = Utils.castView(view, R.id.layout_mene_2, "field 'layoutMene2'", LinearLayout.class);
    layoutMene2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mene_3, "field 'layoutMene3' and method 'onClicked'");
    target.layoutMene3 = Utils.castView(view, R.id.layout_mene_3, "field 'layoutMene3'", LinearLayout.class);
    layoutMene3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mene_4, "field 'layoutMene4' and method 'onClicked'");
    target.layoutMene4 = Utils.castView(view, R.id.layout_mene_4, "field 'layoutMene4'", LinearLayout.class);
    layoutMene4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu_1, "field 'tvMenu1'", TextView.class);
    target.layoutJob = Utils.findRequiredViewAsType(source, R.id.layout_job, "field 'layoutJob'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target has been nulled.
    ChattingFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so even if a later step throws, a repeat call still reports the bindings as
    // cleared.
    this.target = null;

    // Clearing the fragment's view fields stops them holding the old view tree; fragment code that
    // touches them after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.titleBarLayout = null;
    target.layoutMenu = null;
    target.tvCancelNomatch = null;
    target.layoutNomatch = null;
    target.chatLayout = null;
    target.tvLeimu1 = null;
    target.tvCompanyName = null;
    target.tvJob = null;
    target.tvSalary = null;
    target.tvLeimu2 = null;
    target.tvYear = null;
    target.tvXueli = null;
    target.tvPerson = null;
    target.ivAvatar = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvQu = null;
    target.layoutMene1 = null;
    target.layoutMene2 = null;
    target.layoutMene3 = null;
    target.layoutMene4 = null;
    target.tvMenu1 = null;
    target.layoutJob = null;

    // The listeners reach the fragment through target, so they are removed from the saved views
    // before those references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvCancelNomatchView.setOnClickListener(null);
    tvCancelNomatchView = null;
    layoutMene1View.setOnClickListener(null);
    layoutMene1View = null;
    layoutMene2View.setOnClickListener(null);
    layoutMene2View = null;
    layoutMene3View.setOnClickListener(null);
    layoutMene3View = null;
    layoutMene4View.setOnClickListener(null);
    layoutMene4View = null;
  }
}
