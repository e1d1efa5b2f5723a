/*
 * Looks up the views of a MyChatFragment inside a given root view, stores them in the fragment's
 * fields, and sends clicks on the search, notice and kefu layouts to the fragment's single
 * onViewClicked method. The constructor does all the binding, and unbind later undoes it once.
 * Only the three clickable views are kept here, because unbind needs them to detach their
 * listeners.
 */
package com.zz.jobapp.mvp.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyChatFragment_ViewBinding implements Unbinder {
  private MyChatFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View searchClickView;

  private View noticeClickView;

  private View kefuClickView;

  @UiThread
  public MyChatFragment_ViewBinding(final MyChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    searchClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once. All three layouts share one handler, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice' and method 'onViewClicked'");
    target.layoutNotice = Utils.castView(view, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as plain View with no cast, since only visibility or layout is needed from it.
    target.lineSys = Utils.findRequiredView(source, R.id.line_sys, "field 'lineSys'");
    target.tvKefuContent = Utils.findRequiredViewAsType(source, R.id.tv_kefu_content, "field 'tvKefuContent'", TextView.class);
    target.tvKefuTime = Utils.findRequiredViewAsType(source, R.id.tv_kefu_time, "field 'tvKefuTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_kefu, "field 'layoutKefu' and method 'onViewClicked'");
    target.layoutKefu = Utils.castView(view, R.id.layout_kefu, "field 'layoutKefu'", LinearLayout.class);
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineKefu = Utils.findRequiredView(source, R.id.line_kefu, "field 'lineKefu'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChatFragment target = this.target;
    // A second call to unbind fails here, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the repeated-call check above work.
    this.target = null;

    target.layoutSearch = null;
    target.tvTitle = null;
    target.tvNoticeContent = null;
    target.tvNoticeTime = null;
    target.layoutNotice = null;
    target.lineSys = null;
    target.tvKefuContent = null;
    target.tvKefuTime = null;
    target.layoutKefu = null;
    target.lineKefu = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
  }
}
