/*
 * Connects MineFragment to the views under a given root view. The constructor looks up each
 * required view, stores it in the fragment's fields, and attaches click listeners that forward to
 * the fragment's onViewClicked, onClicked or onInviteClicked handlers. Every view that gets a
 * listener is also kept in one of this object's own fields, so unbind can detach those listeners
 * later. unbind may run only once after construction; it clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.zz.jobapp.mvp.mine;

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

/**
 * Holds the fragment and every clickable view from construction until unbind; nothing here is read
 * between those two points.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds a view that was given a click listener, kept only so unbind
   * can remove it; display-only views such as tvNick are not kept here.
   */
  private View view2131230867;

  private View view2131230915;

  private View view2131230905;

  private View view2131230875;

  private View view2131230904;

  private View view2131231169;

  private View view2131231168;

  private View view2131231160;

  private View view2131231166;

  private View view2131231165;

  private View view2131231167;

  private View view2131230897;

  private View view2131230906;

  private View view2131230907;

  /**
   * Every lookup is required: a missing id or a view of the wrong class stops binding with an
   * exception whose message uses the description string, and any fields assigned before that point
   * stay set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so the same lookup serves both the typed field
    // (through castView) and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    view2131230867 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // posted re-enable step runs on the main thread, so a burst of fast taps reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which looks up and casts in one step and
    // attaches no listener.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_resume, "field 'tvMyResume' and method 'onViewClicked'");
    target.tvMyResume = Utils.castView(view, R.id.tv_my_resume, "field 'tvMyResume'", TextView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYigoutong = Utils.findRequiredViewAsType(source, R.id.tv_yigoutong, "field 'tvYigoutong'", TextView.class);
    target.tvToudi = Utils.findRequiredViewAsType(source, R.id.tv_toudi, "field 'tvToudi'", TextView.class);
    target.tvMianshi = Utils.findRequiredViewAsType(source, R.id.tv_mianshi, "field 'tvMianshi'", TextView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.tvZuji = Utils.findRequiredViewAsType(source, R.id.tv_zuji, "field 'tvZuji'", TextView.class);
    target.tvResumeStatus = Utils.findRequiredViewAsType(source, R.id.tv_resume_status, "field 'tvResumeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_resume, "field 'layoutResume' and method 'onViewClicked'");
    target.layoutResume = Utils.castView(view, R.id.layout_resume, "field 'layoutResume'", RelativeLayout.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job_wish, "field 'layoutJobWish' and method 'onViewClicked'");
    target.layoutJobWish = Utils.castView(view, R.id.layout_job_wish, "field 'layoutJobWish'", RelativeLayout.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_want_boss, "field 'layoutWantBoss' and method 'onViewClicked'");
    target.layoutWantBoss = Utils.castView(view, R.id.layout_want_boss, "field 'layoutWantBoss'", RelativeLayout.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the LinearLayout entries forward to onClicked rather than onViewClicked, so
    // the fragment handles them in a separate method.
    view = Utils.findRequiredView(source, R.id.layout_my_chat, "field 'layoutMyChat' and method 'onClicked'");
    target.layoutMyChat = Utils.castView(view, R.id.layout_my_chat, "field 'layoutMyChat'", LinearLayout.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_send, "field 'layoutMySend' and method 'onClicked'");
    target.layoutMySend = Utils.castView(view, R.id.layout_my_send, "field 'layoutMySend'", LinearLayout.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_interview, "field 'layoutMyInterview' and method 'onClicked'");
    target.layoutMyInterview = Utils.castView(view, R.id.layout_my_interview, "field 'layoutMyInterview'", LinearLayout.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onClicked'");
    target.layoutCollection = Utils.castView(view, R.id.layout_collection, "field 'layoutCollection'", LinearLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_see, "field 'layoutMySee' and method 'onClicked'");
    target.layoutMySee = Utils.castView(view, R.id.layout_my_see, "field 'layoutMySee'", LinearLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // layout_help gets no field on the fragment; only its listener is bound, so view2131230897 is
    // the only reference kept, for unbind.
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onViewClicked'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'onInviteClicked'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked(p0);
      }
    });
    // Like layout_invite above, this view forwards its clicks to onInviteClicked.
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onInviteClicked'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released even while the
    // fragment instance itself stays alive.
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvMyResume = null;
    target.ivSetting = null;
    target.tvYigoutong = null;
    target.tvToudi = null;
    target.tvMianshi = null;
    target.tvShoucang = null;
    target.tvZuji = null;
    target.tvResumeStatus = null;
    target.layoutResume = null;
    target.tvJobStatus = null;
    target.layoutJobWish = null;
    target.layoutWantBoss = null;
    target.layoutMyChat = null;
    target.layoutMySend = null;
    target.layoutMyInterview = null;
    target.layoutCollection = null;
    target.layoutMySee = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from its view.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
