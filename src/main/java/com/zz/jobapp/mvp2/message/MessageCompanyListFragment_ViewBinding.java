/*
 * Binds the twelve views of a MessageCompanyListFragment layout into its fields and attaches click
 * listeners to the search, notice and kefu rows. Each listener forwards the click to
 * onViewClicked. Every lookup is required and throws if the id is missing or the view has the
 * wrong type. The three clickable views are also kept in private fields, so unbind can remove
 * their listeners after it has nulled the target's fields.
 */
package com.zz.jobapp.mvp2.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.zz.jobapp.R;

public class MessageCompanyListFragment_ViewBinding implements Unbinder {
  private MessageCompanyListFragment target;

  /**
   * Kept here and not read back from the target, because unbind nulls the target's fields before
   * it removes the listeners.
   */
  private View layoutSearchView;
  private View layoutNoticeView;
  private View layoutKefuView;

  @UiThread
  public MessageCompanyListFragment_ViewBinding(final MessageCompanyListFragment target,
      View source) {
    this.target = target;

    View view;
    // Looks the row up as a plain View first so the same reference can take the listener, then
    // casts it for the typed field.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeLastMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_last_msg, "field 'tvNoticeLastMsg'", TextView.class);
    target.tvNoticeUnread = Utils.findRequiredViewAsType(source, R.id.tv_notice_unread, "field 'tvNoticeUnread'", UnreadCountTextView.class);
    // viewLine is a plain View field, so it needs no cast or type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice' and method 'onViewClicked'");
    target.layoutNotice = Utils.castView(view, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvKefuTime = Utils.findRequiredViewAsType(source, R.id.tv_kefu_time, "field 'tvKefuTime'", TextView.class);
    target.tvKefuLastMsg = Utils.findRequiredViewAsType(source, R.id.tv_kefu_last_msg, "field 'tvKefuLastMsg'", TextView.class);
    target.tvKefuUnread = Utils.findRequiredViewAsType(source, R.id.tv_kefu_unread, "field 'tvKefuUnread'", UnreadCountTextView.class);
    target.viewLineKefu = Utils.findRequiredView(source, R.id.view_line_kefu, "field 'viewLineKefu'");
    view = Utils.findRequiredView(source, R.id.layout_kefu, "field 'layoutKefu' and method 'onViewClicked'");
    target.layoutKefu = Utils.castView(view, R.id.layout_kefu, "field 'layoutKefu'", LinearLayout.class);
    layoutKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCompanyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail the null check above.
    this.target = null;

    target.layoutSearch = null;
    target.tvNotice = null;
    target.tvNoticeTime = null;
    target.tvNoticeLastMsg = null;
    target.tvNoticeUnread = null;
    target.viewLine = null;
    target.layoutNotice = null;
    target.tvKefuTime = null;
    target.tvKefuLastMsg = null;
    target.tvKefuUnread = null;
    target.viewLineKefu = null;
    target.layoutKefu = null;

    // Removes each click listener, so the views no longer hold the anonymous listeners that
    // reference the fragment.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutKefuView.setOnClickListener(null);
    layoutKefuView = null;
  }
}
