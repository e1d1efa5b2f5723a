/*
 * Finds twelve views by id inside a root view and assigns them to the detail activity's fields. It
 * also routes taps on tvChat to the activity's no-argument onViewClicked(). ivCollection is not
 * among these views, because the activity takes it from its title bar. unbind clears all twelve
 * fields and removes the chat listener. It throws if called a second time.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class TalentDetailActivity_ViewBinding implements Unbinder {
  private TalentDetailActivity target;

  /**
   * Kept so that unbind can remove the chat listener after the activity's tvChat field has been
   * cleared.
   */
  private View tvChatClickView;

  /**
   * Uses the window's decor view as the root, so it only works once the activity's content view
   * has been set.
   */
  public TalentDetailActivity_ViewBinding(TalentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener below captures it.
   */
  public TalentDetailActivity_ViewBinding(final TalentDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.layoutAdvantage = Utils.findRequiredViewAsType(source, R.id.layout_advantage, "field 'layoutAdvantage'", RelativeLayout.class);
    target.recyclerWish = Utils.findRequiredViewAsType(source, R.id.recycler_wish, "field 'recyclerWish'", RecyclerView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.recyclerSchool = Utils.findRequiredViewAsType(source, R.id.recycler_school, "field 'recyclerSchool'", RecyclerView.class);
    target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", TagFlowLayout.class);
    View view;
    // A missing tv_chat id makes findRequiredView fail here, before castView runs.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity has only one click action.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the field first makes a second unbind throw instead of touching released views.
    TalentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
    target.tvJobStatus = null;
    target.ivAvatar = null;
    target.tvAdvantage = null;
    target.layoutAdvantage = null;
    target.recyclerWish = null;
    target.recyclerWork = null;
    target.recyclerProject = null;
    target.recyclerSchool = null;
    target.tagBook = null;
    target.tvChat = null;

    // Removing the listener frees the activity from the tvChat view's listener reference.
    tvChatClickView.setOnClickListener(null);
    tvChatClickView = null;
  }
}
