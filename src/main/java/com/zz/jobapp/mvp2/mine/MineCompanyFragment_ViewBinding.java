/*
 * Ties MineCompanyFragment's annotated fields and click handlers to the views in its inflated
 * layout, and later releases them. The constructor looks up each ID under source, stores the cast
 * view in the target's field, and forwards clicks either to onViewClicked (profile, counters, role
 * switch, VIP, help) or to onClicked (invite, wallet) through a debouncing listener. Every
 * clickable view is also kept here, so unbind can remove the listeners after it nulls the target's
 * fields. unbind may run only once per binding.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;

public class MineCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private MineCompanyFragment target;

  /**
   * References kept only to detach their click listeners in unbind; the display-only views
   * (nickname, counts, VIP text) have none.
   */
  private View ivAvatarView;
  private View tvInfoView;
  private View ivSettingView;
  private View layoutChatView;
  private View layoutInterviewView;
  private View layoutCollectionView;
  private View layoutJobManageView;
  private View layoutStaffView;
  private View layoutWantJobView;
  private View tvOpenVipView;
  private View layoutInviteView;
  private View layoutWalletView;
  private View layoutHelpView;

  public MineCompanyFragment_ViewBinding(final MineCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the ID, so a missing view
    // fails at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // castView checks the view's type and throws, naming the field, if it is not an RCImageView.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChatNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_num, "field 'tvChatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chat, "field 'layoutChat' and method 'onViewClicked'");
    target.layoutChat = Utils.castView(view, R.id.layout_chat, "field 'layoutChat'", LinearLayout.class);
    layoutChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInterviewNum = Utils.findRequiredViewAsType(source, R.id.tv_interview_num, "field 'tvInterviewNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_interview, "field 'layoutInterview' and method 'onViewClicked'");
    target.layoutInterview = Utils.castView(view, R.id.layout_interview, "field 'layoutInterview'", LinearLayout.class);
    layoutInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onViewClicked'");
    target.layoutCollection = Utils.castView(view, R.id.layout_collection, "field 'layoutCollection'", LinearLayout.class);
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job_manage, "field 'layoutJobManage' and method 'onViewClicked'");
    target.layoutJobManage = Utils.castView(view, R.id.layout_job_manage, "field 'layoutJobManage'", RelativeLayout.class);
    layoutJobManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_staff, "field 'layoutStaff' and method 'onViewClicked'");
    target.layoutStaff = Utils.castView(view, R.id.layout_staff, "field 'layoutStaff'", RelativeLayout.class);
    layoutStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_want_job, "field 'layoutWantJob' and method 'onViewClicked'");
    target.layoutWantJob = Utils.castView(view, R.id.layout_want_job, "field 'layoutWantJob'", RelativeLayout.class);
    layoutWantJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Invite and wallet go to onClicked, the fragment's second handler, not onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onClicked'");
    target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'onClicked'");
    target.layoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    layoutWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The help row has no field on the fragment; it is bound only for its click, and this
    // reference is what unbind uses to clear it.
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onViewClicked'");
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCompanyFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its link to the fragment.
    this.target = null;

    // Nulls every view field so the fragment holds no views after unbind; views used after this
    // point are null.
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvInfo = null;
    target.ivSetting = null;
    target.tvChatNum = null;
    target.layoutChat = null;
    target.tvInterviewNum = null;
    target.layoutInterview = null;
    target.tvCollectionNum = null;
    target.layoutCollection = null;
    target.tvJobNum = null;
    target.layoutJobManage = null;
    target.layoutStaff = null;
    target.layoutWantJob = null;
    target.layoutVip = null;
    target.tvVip = null;
    target.tvOpenVip = null;
    target.layoutInvite = null;
    target.layoutWallet = null;

    // Detaches each listener so the views no longer call into the fragment, then drops the stored
    // reference.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    layoutChatView.setOnClickListener(null);
    layoutChatView = null;
    layoutInterviewView.setOnClickListener(null);
    layoutInterviewView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    layoutJobManageView.setOnClickListener(null);
    layoutJobManageView = null;
    layoutStaffView.setOnClickListener(null);
    layoutStaffView = null;
    layoutWantJobView.setOnClickListener(null);
    layoutWantJobView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
    layoutWalletView.setOnClickListener(null);
    layoutWalletView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
  }
}
