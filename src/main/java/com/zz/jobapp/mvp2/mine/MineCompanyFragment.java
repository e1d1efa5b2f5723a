/*
 * Shows the signed-in company user's "mine" page, with profile, VIP state and activity counts, and
 * sends each tap on an entry to the matching screen. Each time the fragment loads or becomes
 * visible again, getInfo fetches the profile with the saved token, and setInfo fills the views and
 * caches a few values in SPUtils. On the first visible show, a two-step overlay guide runs:
 * newGuide1 anchors near the VIP block and hands off to newGuide2, which anchors near job
 * management. Switching to job-seeker mode logs out of the IM SDK, clears the company flag and
 * restarts MainActivity as a fresh task.
 */
package com.zz.jobapp.mvp2.mine;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.clip.CustomClip;
import aiven.guide.view.face.IntroPanel;
import aiven.guide.view.layer.GuidView;
import aiven.guide.view.util.SmartUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyMineUserInfo;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp.mine.SettingActivity;
import com.zz.jobapp.mvp2.login.GuideActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineCompanyFragment extends LazyMvpFragment {
    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_chat_num)
    TextView tvChatNum;
    @BindView(R.id.layout_chat)
    LinearLayout layoutChat;
    @BindView(R.id.tv_interview_num)
    TextView tvInterviewNum;
    @BindView(R.id.layout_interview)
    LinearLayout layoutInterview;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.layout_collection)
    LinearLayout layoutCollection;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.layout_job_manage)
    RelativeLayout layoutJobManage;
    @BindView(R.id.layout_staff)
    RelativeLayout layoutStaff;
    @BindView(R.id.layout_want_job)
    RelativeLayout layoutWantJob;
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;

    /**
     * Last profile handed to setInfo; set on every successful fetch.
     */
    CompanyMineUserInfo bean;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; the network call is made directly in getInfo.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_mine;
    }

    @Override
    protected void initData() {
        // The empty default means that with no saved mobile number the key written below is just
        // "_type".
        String login_mobile = SPUtils.getInstance().getString("login_mobile", "");
        // Records per login number that this account last used the company role ("1"), then marks
        // the role globally before fetching.
        SPUtils.getInstance().put(login_mobile + "_type", "1");
        LoginUtils.setCompanay(true);
        // First load; later refreshes come from onUserVisible.
        getInfo();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_avatar, R.id.iv_setting, R.id.layout_chat, R.id.layout_interview, R.id.layout_collection, R.id.layout_job_manage, R.id.layout_staff, R.id.layout_want_job, R.id.tv_info, R.id.tv_open_vip, R.id.layout_help})
    public void onViewClicked(View view) {
        // Every ID here must also be listed in the @OnClick annotation above, or the case is never
        // reached.
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivity(new Intent(mContext, CompanyUserInfoActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.layout_chat:
                startActivity(new Intent(mContext, MyCompanyChatActivity.class));
                break;
            case R.id.layout_interview:
                startActivity(new Intent(mContext, MyCompanyInterviewActivity.class));
                break;
            case R.id.layout_collection:
                startActivity(new Intent(mContext, MyCompanyCollectionActivity.class));
                break;
            case R.id.layout_job_manage:
                startActivity(new Intent(mContext, JobManageActivity.class));
                break;
            case R.id.layout_staff:
                startActivity(new Intent(mContext, StaffManageActivity.class));
                break;
            case R.id.layout_want_job:
                //切换为求职者身份时，下线IM系统
                showLoading();
                // The success and error callbacks do the same thing, so the role switch goes ahead
                // even if the IM logout fails; each first hides the loading shown above.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        Log.e("IM退出登录", "成功");
                        // Clears the company flag before MainActivity starts, so the restarted
                        // screen sees the job-seeker role.
                        LoginUtils.setCompanay(false);
                        // NEW_TASK | CLEAR_TASK starts MainActivity as the root of a fresh task,
                        // dropping the company screens behind it.
                        startActivity(new Intent(mContext, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        // Finishes any activities still open apart from the one just started.
                        ActivityUtils.finishAllActivitiesExceptNewest();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        hideLoading();
                        Log.e("IM退出登录", "失败" + errMsg + "--" + errMsg);
                        LoginUtils.setCompanay(false);
                        startActivity(new Intent(mContext, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        ActivityUtils.finishAllActivitiesExceptNewest();
                    }
                });
                break;
            case R.id.tv_info:
                startActivity(new Intent(mContext, EditCompanyActivity.class));
                break;
            case R.id.layout_help:
                // type 1 tells GuideActivity which help content to show, the same value written as
                // "_type" in initData.
                startActivity(new Intent(mContext, GuideActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_open_vip:
                startActivity(new Intent(mContext, VipActivity.class));
                break;
        }
    }

    @OnClick({R.id.layout_invite, R.id.layout_wallet})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_invite:
                startActivity(new Intent(mContext, ShareActivity.class));
                break;
            case R.id.layout_wallet:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
        }
    }

    /**
     * 首次引导
     */
    @Override
    protected void onFirstUserVisible() {
        // The default true means a missing key counts as not yet shown; newGuide1 writes false, so
        // the guide runs once per install until the preference is cleared.
        Boolean hasLaunched = SPUtils.getInstance().getBoolean("is_first_company_guide", true);
        if (hasLaunched) {
            newGuide1();
        }
    }

    /**
     * 按顺序来 1
     */
    private void newGuide1() {
        // Saved before the overlay is shown, so leaving the app mid-guide does not replay it.
        SPUtils.getInstance().put("is_first_company_guide", false);
        // The bitmap is decoded only to read its pixel width and height for setSize; the panel
        // loads the same resource itself through setIntroBmp.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yindao_company_1, new BitmapFactory.Options());
        final int[] xys = new int[2];
        // Reads the VIP block's top-left corner in screen pixels; xys[1] drives the panel's
        // vertical offset.
        layoutVip.getLocationOnScreen(xys);
        SmartGuide.newGuide(this)
                .newLayer()
                .buildCustomClip(new SmartGuide.ClipPositionBuilder<CustomClip>() {
                    @Override
                    public CustomClip buildTarget() {
                        // A 1×1 clip at the top-left with no offset; the intro image, not the
                        // clip, carries this step.
                        return CustomClip.newClipPos()
                                .setAlignX(SmartGuide.AlignX.ALIGN_LEFT)
                                .setAlignY(SmartGuide.AlignY.ALIGN_TOP)
                                .setClipSize(1, 1)
                                .setOffsetX(0);
                    }
                })
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {
                        return IntroPanel.newIntroPanel(mContext)
                                .setIntroBmp(R.mipmap.icon_yindao_company_1)
                                .setAlign(SmartGuide.AlignX.ALIGN_RIGHT, SmartGuide.AlignY.ALIGN_BOTTOM)
                                .setSize(bitmap.getWidth(), bitmap.getHeight())
                                .setOffset(
                                        SmartUtils.dip2px(mContext, 5),
                                        xys[1] - SizeUtils.dp2px(10));
                    }
                })
                .setOnGuidClickListener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        // Chains step 2 from this callback; clipClicked and introClicked do
                        // nothing, so only this callback moves the sequence on.
                        newGuide2();
                        return true;
                    }

                    @Override
                    public void clipClicked(SmartGuide guide, GuidView layer, String mark) {

                    }

                    @Override
                    public void introClicked(SmartGuide guide, GuidView layer, String mark) {

                    }
                }).show();
    }

    /**
     * 按顺序来 2
     */
    private void newGuide2() {
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yindao_company_2, new BitmapFactory.Options());
        final int[] xys = new int[2];
        // Same layout as step 1, but positioned from the job-management row's screen top.
        layoutJobManage.getLocationOnScreen(xys);
        SmartGuide.newGuide(this)
                .newLayer()
                .buildCustomClip(new SmartGuide.ClipPositionBuilder<CustomClip>() {
                    @Override
                    public CustomClip buildTarget() {
                        return CustomClip.newClipPos()
                                .setAlignX(SmartGuide.AlignX.ALIGN_LEFT)
                                .setAlignY(SmartGuide.AlignY.ALIGN_TOP)
                                .setClipSize(1, 1)
                                .setOffsetX(0);
                    }
                })
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {
                        return IntroPanel.newIntroPanel(mContext)
                                .setIntroBmp(R.mipmap.icon_yindao_company_2)
                                .setAlign(SmartGuide.AlignX.ALIGN_RIGHT, SmartGuide.AlignY.ALIGN_BOTTOM)
                                .setSize(bitmap.getWidth(), bitmap.getHeight())
                                .setOffset(
                                        SmartUtils.dip2px(mContext, 5),
                                        xys[1] - SizeUtils.dp2px(10));
                    }
                }).setOnGuidClickListener(new SmartGuide.OnGuidClickListener() {
            @Override
            public boolean emptyErrorClicked(SmartGuide guide) {
                // Last step: nothing chains from here.
                return true;
            }

            @Override
            public void clipClicked(SmartGuide guide, GuidView layer, String mark) {

            }

            @Override
            public void introClicked(SmartGuide guide, GuidView layer, String mark) {
            }
        }).show();
    }

    @Override
    protected void onUserVisible() {
        // Refreshes the profile each time the fragment is shown again, so counts and VIP state
        // pick up changes made in other screens.
        getInfo();
    }

    private void setInfo(CompanyMineUserInfo bean) {
        this.bean = bean;
        // Caches VIP state, name and avatar in SPUtils under is_vip, nickname and avatar before
        // the views are filled.
        SPUtils.getInstance().put("is_vip", bean.is_vip);
        SPUtils.getInstance().put("nickname", bean.realname);
        SPUtils.getInstance().put("avatar", bean.avatar);

        tvNick.setText(bean.realname);
        DFImage.getInstance().display(ivAvatar, bean.avatar);
        tvInfo.setText(bean.company);
        // Only 1 counts as VIP; any other value shows the sign-up prompt and button text.
        if (bean.is_vip == 1) {
            tvVip.setText(bean.vip_end_time + "到期");
            tvOpenVip.setText("详情");
        } else {
            tvVip.setText("开通会员免费招人才");
            tvOpenVip.setText("立即开通");
        }

        // The job count gets a suffix; the other three counts are shown bare.
        tvJobNum.setText(bean.job_count + "个在线");
        // Concatenating with "" yields a String, so setText takes the text overload and does not
        // treat the number as a resource ID.
        tvChatNum.setText(bean.chat_count + "");
        tvInterviewNum.setText(bean.interview_count + "");
        tvCollectionNum.setText(bean.collect_count + "");
    }

    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        // The token is the only request parameter.
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<CompanyMineUserInfo> modelSubscriber = new ModelSubscriber<CompanyMineUserInfo>() {
            @Override
            public void onSuccess(CompanyMineUserInfo bean) {
                setInfo(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Code 103 sends the user to LoginActivity and finishes everything else; any other
                // code only shows the message.
                if (code == 103) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ActivityUtils.finishAllActivitiesExceptNewest();
                }
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on the IO scheduler and results come back on the main thread, so
        // setInfo can touch views directly.
        RetrofitEngine.getInstence().API().companyUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }
}
