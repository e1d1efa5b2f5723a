/*
 * Shows the job seeker's profile page: it fetches the user's profile and activity counts, fills
 * the bound views, and sends taps on its rows to the matching screens. initData and onUserVisible
 * both call getInfo, whose success path goes through setInfo and stores the result in the bean
 * field that the settings click reads. The "want boss" row asks the server for the company
 * verification status and either opens a verification step or switches the app to its company
 * side. On the first visible showing, newGuide1, newGuide2 and newGuide3 run as a chain, each
 * started from the previous overlay's emptyErrorClicked callback.
 */
package com.zz.jobapp.mvp.mine;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.clip.CustomClip;
import aiven.guide.view.clip.ViewRectClip;
import aiven.guide.view.face.IntroPanel;
import aiven.guide.view.layer.GuidView;
import aiven.guide.view.util.SmartUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.bean.LoginUserInfo;
import com.zz.jobapp.bean.MineUserInfo;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.CompanyVerify2Activity;
import com.zz.jobapp.mvp2.login.CompanyVerifyActivity;
import com.zz.jobapp.mvp2.login.GuideActivity;
import com.zz.jobapp.mvp2.login.PerfectStaffActivity;
import com.zz.jobapp.mvp2.mine.ShareActivity;
import com.zz.jobapp.mvp2.mine.WalletActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends LazyMvpFragment {


    /**
     * ButterKnife fills these fields from the layout named in getLayoutId, so each id must exist
     * in fragment_mine or binding fails.
     */
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.layout_my_chat)
    LinearLayout layoutMyChat;
    @BindView(R.id.layout_my_send)
    LinearLayout layoutMySend;
    @BindView(R.id.layout_my_interview)
    LinearLayout layoutMyInterview;
    @BindView(R.id.layout_my_see)
    LinearLayout layoutMySee;
    @BindView(R.id.tv_yigoutong)
    TextView tvYigoutong;
    @BindView(R.id.tv_toudi)
    TextView tvToudi;
    @BindView(R.id.tv_mianshi)
    TextView tvMianshi;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_zuji)
    TextView tvZuji;
    @BindView(R.id.layout_collection)
    LinearLayout layoutCollection;
    @BindView(R.id.tv_my_resume)
    TextView tvMyResume;
    @BindView(R.id.layout_resume)
    RelativeLayout layoutResume;
    @BindView(R.id.tv_resume_status)
    TextView tvResumeStatus;
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;
    @BindView(R.id.layout_job_wish)
    RelativeLayout layoutJobWish;
    @BindView(R.id.layout_want_boss)
    RelativeLayout layoutWantBoss;

    /**
     * Latest profile from a successful getInfo call; it stays null until the first success and is
     * replaced on each later refresh.
     */
    MineUserInfo bean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs before the first profile request and marks the stored session as the personal side,
     * which the company switch in getCompanyStatus reverses.
     */
    @Override
    protected void initData() {
        String mobile=SPUtils.getInstance().getString("login_mobile","");
        // The key is built from the stored login mobile; with the default empty mobile it becomes
        // just "_type".
        SPUtils.getInstance().put(mobile+"_type","0");
        LoginUtils.setCompanay(false);
        getInfo();

    }

    @Override
    protected void initListener() {

    }


    /**
     * The settings entry reads bean, which is only set after getInfo has succeeded; before that it
     * passes no is_hide, as the company side does.
     */
    @OnClick({R.id.iv_setting, R.id.iv_avatar,R.id.layout_want_boss, R.id.tv_my_resume, R.id.layout_resume, R.id.layout_job_wish,R.id.layout_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingActivity.class).putExtra("is_hide",bean==null?null:bean.getIs_hide()+""));
                break;
            case R.id.iv_avatar:
                startActivity(new Intent(mContext,MyInfoActivity.class));
                break;
            case R.id.tv_my_resume:
                startActivity(new Intent(mContext, MyResumeActivity.class));
                break;
            case R.id.layout_resume:
                startActivity(new Intent(mContext, FileResumeActivity.class));
                break;
            case R.id.layout_job_wish:
                startActivity(new Intent(mContext, MyWishJobActivity.class));
                break;
            case  R.id.layout_help:
                startActivity(new Intent(mContext, GuideActivity.class).putExtra("type",0));
                break;
            case R.id.layout_want_boss:

                // Builds the login data from the stored token and uid instead of fetching it, so
                // the company screens and the company switch receive the same token the status
                // request uses.
                LoginBean loginBean=new LoginBean();
                loginBean.token=LoginUtils.getToken();
                LoginUserInfo userInfo=new LoginUserInfo();
                userInfo.id=LoginUtils.getUid();
                loginBean.userinfo=userInfo;
                getCompanyStatus(loginBean);
                break;

        }
    }

    /**
     * Wallet and invite rows only open their screens and pass no extras.
     */
    @OnClick({R.id.layout_wallet,R.id.layout_invite})
    public void onInviteClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_invite:

                startActivity(new Intent(mContext,ShareActivity.class));
                break;
            case R.id.layout_wallet:

                startActivity(new Intent(mContext,WalletActivity.class));
                break;


        }
    }

    /**
     * Shows the loading state, asks the server for the company status using only the token, then
     * picks the next screen from the numeric status; onAfter hides the loading state when the
     * request ends.
     */
    private void getCompanyStatus(LoginBean loginBean){
        showLoading();
        // The request body holds only the token; the uid in loginBean travels only to the next
        // screens.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token",loginBean.token);
        ModelSubscriber<CompanyStatusBean> subscriber = new ModelSubscriber<CompanyStatusBean>() {


            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CompanyStatusBean bean) {

                // Statuses 0, 2 and 3 all open CompanyVerifyActivity, 1 opens PerfectStaffActivity
                // and 4 opens CompanyVerify2Activity; any other value opens nothing.
                switch (bean.status){
                    case 0:
                        // putExtra takes these objects only because CompanyStatusBean and
                        // LoginBean are Serializable or Parcelable, so the receiving screens read
                        // them back under the keys "bean" and "loginbean".
                        startActivity(new Intent(mContext, CompanyVerifyActivity.class).putExtra("bean",bean).putExtra("loginbean",loginBean));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, PerfectStaffActivity.class).putExtra("bean",bean).putExtra("loginbean",loginBean));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, CompanyVerifyActivity.class).putExtra("bean",bean).putExtra("loginbean",loginBean));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, CompanyVerifyActivity.class).putExtra("bean",bean).putExtra("loginbean",loginBean));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, CompanyVerify2Activity.class).putExtra("bean",bean).putExtra("loginbean",loginBean));
                        break;
                    case 5://退出IM登录后切换到企业端
                        // Both logout callbacks run the same switch steps, so the app moves to the
                        // company side whether the IM logout succeeds or fails.
                        TUIKit.logout(new IUIKitCallBack(){
                            @Override
                            public void onSuccess(Object data) {
                                hideLoading();
                                Log.e("IM退出登录","成功");
                                // Stores the session and turns the company flag on before
                                // Main2Activity starts, so that screen sees the company state.
                                LoginUtils.setLoginInfo(loginBean);
                                LoginUtils.setCompanay(true);
                                // Finishes the host activity so the personal screen does not stay
                                // underneath the company main screen.
                                ActivityUtils.finishActivity(mActivity);
                                startActivity(new Intent(mContext, Main2Activity.class));
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideLoading();
                                Log.e("IM退出登录","失败"+errMsg+"--"+errMsg);
                                LoginUtils.setLoginInfo(loginBean);
                                LoginUtils.setCompanay(true);
                                ActivityUtils.finishActivity(mActivity);
                                startActivity(new Intent(mContext, Main2Activity.class));
                            }
                        });

                        break;

                }



            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);

            }

            @Override
            public void onHttpError(ApiException exception) {
                msgToast(exception.getMessage());

            }

        };
        RetrofitEngine.getInstence()
                .API()
                .companyStatus(map)
                .subscribeOn(Schedulers.io())
                //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())
                //回调到主线程
                .subscribe(subscriber);


    }


    /**
     * Keeps the profile for the settings click and copies its fields into the header, the
     * counters, the resume label and the job intention text.
     */
    private void setInfo(MineUserInfo bean){
        this.bean=bean;
        tvNick.setText(bean.getRealname());
        DFImage.getInstance().display(ivAvatar,bean.getAvatar());
        // Adding the empty string turns each count into a String; if a getter returns int,
        // TextView.setText with a bare int would read it as a resource id instead.
        tvYigoutong.setText(""+bean.getChat_count());
        tvToudi.setText(""+bean.getSend_count());
        tvMianshi.setText(""+bean.getInterview_count());
        tvShoucang.setText(""+bean.getCollect_count());
        tvZuji.setText(""+bean.getView_count());
        // Only a file_status of exactly 1 shows the first label; 0, other numbers and anything
        // else show the second one.
        if(bean.getFile_status()==1){
            tvResumeStatus.setText("已上传");
        }else{
            tvResumeStatus.setText("未上传");
        }
        tvJobStatus.setText(bean.getIntention());
    }

    /**
     * Loads the profile with the stored token; success goes through setInfo, while a code error or
     * HTTP error shows the message in a toast.
     */
    private void getInfo(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<MineUserInfo> subscriber = new ModelSubscriber<MineUserInfo>() {

            @Override
            public void onSuccess(MineUserInfo bean) {
                setInfo(bean);

            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Code 103 sends the user back to login: the login screen is started and every
                // other activity except the newest is finished.
                if(code==103){
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ActivityUtils.finishAllActivitiesExceptNewest();
                }
            }

            @Override
            public void onHttpError(ApiException exception) {
                msgToast(exception.getMessage());

            }

        };
        RetrofitEngine.getInstence()
                .API()
                .userInfo(map)
                .subscribeOn(Schedulers.io())
                //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())
                //回调到主线程
                .subscribe(subscriber);

    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request in this class is built and subscribed directly
        // through RetrofitEngine.
        return null;
    }

    /**
     * The flag defaults to true, so the guide chain shows the first time this page becomes visible
     * on a fresh install; newGuide1 clears it right away.
     */
    @Override
    protected void onFirstUserVisible() {
        //首次可见
        Boolean is_first_person_guide=SPUtils.getInstance().getBoolean("is_first_person_guide",true);
        if(is_first_person_guide){
            newGuide1();
        }
    }
    /**
     * Builds a two-layer overlay: layer 1 cuts a round hole at the top right and layer 2 cuts a
     * rounded hole around the avatar, each with its own image panel.
     */
    private void guide() {
        SmartGuide.newGuide(this)
                .initBaseColor(Color.argb(128,0,0,0)) //设置引导层中透明区域以外部分的底色

                .newLayer("1")//创建ID为1的layer层

                //配置layer1中的圆角引导item
                .buildCustomClip(new SmartGuide.ClipPositionBuilder<CustomClip>() {
                    @Override
                    public CustomClip buildTarget() {

                        // With a 48dp square and a 24dp corner radius the hole is a circle; the x
                        // offset and the status bar height plus 4dp put it just below the status
                        // bar.
                        return CustomClip.newClipPos()//参数指定透明区域配置器

                                .setAlignX(SmartGuide.AlignX.ALIGN_RIGHT)//item对齐方式为右对齐

                                .setAlignY(SmartGuide.AlignY.ALIGN_TOP)//item对齐方式为顶部对齐

                                .setEventPassThrough(true)//开启穿透

                                .setOffsetX(SmartUtils.dip2px(mContext, 14))//x偏移为 14dp

                                .setOffsetY(SmartUtils.getStatusBarHeight(mContext) + SmartUtils.dip2px(mContext, 4))//y偏移为状态栏高度加 4dp

                                .setClipSize(SmartUtils.dip2px(mContext, 48), SmartUtils.dip2px(mContext, 48))//透明区域宽48dp 高48dp

                                .clipRadius(SmartUtils.dip2px(mContext,24));//圆角大小
                    }

                })

                //配置layer1中显示引导内容贴图的引导面板配置构建器
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {
                        //参数指定引导面板配置器
                        return IntroPanel.newIntroPanel(mContext)

                                .setIntroBmp(R.mipmap.icon_yindao_1)//贴图入参

                                .setAlign(SmartGuide.AlignX.ALIGN_LEFT, SmartGuide.AlignY.ALIGN_TOP)//贴图对齐方式为左上角

                                .setSize(SmartUtils.dip2px(mContext, 151), SmartUtils.dip2px(mContext, 97))//贴图尺寸为 151*97dp

                                .setOffset(SmartUtils.dip2px(mContext, -20), 0);//贴图偏移配置入参为 -20dp 0
                    }
                })

                //layer1构建完成，创建layer2层
                .over()

                .newLayer("2")//创建ID为2的layer层

                //配置layer2中以目标view为透明区域的引导item
                .buildViewRectClip(new SmartGuide.ClipPositionBuilder<ViewRectClip>() {
                    @Override
                    public ViewRectClip buildTarget() {

                        // The hole follows the avatar view's bounds, widened by 5dp padding on
                        // each side, with a 51dp radius for rounding.
                        return ViewRectClip.newClipPos()//参数指定透明区域配置器

                                .setDstView(R.id.iv_avatar)//参数set入参为目标view容器id

                                .setPadding(SmartUtils.dip2px(mContext,5))

                                .clipRadius(SmartUtils.dip2px(mContext,51));//圆角大小
                    }
                })

                //配置layer2中显示引导内容贴图的引导面板配置构建器
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {

                        return IntroPanel.newIntroPanel(mContext)

                                .setIntroBmp(R.mipmap.icon_yindao_2)//贴图入参

                                .setAlign(SmartGuide.AlignX.ALIGN_RIGHT, SmartGuide.AlignY.ALIGN_BOTTOM)//贴图对齐方式为右下角

                                .setSize(SmartUtils.dip2px(mContext, 120), SmartUtils.dip2px(mContext, 120))//贴图尺寸为 120*120dp

                                .setOffset(SmartUtils.dip2px(mContext, -100), 0);//贴图偏移配置入参为 -100dp 0
                    }
                })

                //为引导层设置点击回调
                .setOnGuidClickListener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {

                        // Empty-area taps return true and start nothing else.
                        return true;
                    }
                    @Override
                    public void clipClicked(SmartGuide guide, GuidView layer, String tag) {

                    }
                    @Override
                    public void introClicked(SmartGuide guide, GuidView layer, String tag) {

                    }
                })

                //开始显示引导层
                .show();

    }

    /**
     * Reloads the profile each time the page becomes visible again, so counts changed on other
     * screens show up on return.
     */
    @Override
    protected void onUserVisible() {
        getInfo();
    }


    /**
     * First step of the guide chain: an overlay with no real hole and a panel drawn at the
     * nickname's height. Tapping the empty area opens newGuide2.
     */
    private void newGuide1(){
        // The flag is cleared before anything is shown, so the guide will not run again even if
        // the user leaves partway through the chain.
        SPUtils.getInstance().put("is_first_person_guide",false);
        // The image is decoded only to read its pixel width and height for the panel size; the
        // panel itself loads the same resource again through setIntroBmp.
        Bitmap bitmap =BitmapFactory.decodeResource(getResources(),R.mipmap.icon_yindao_1, new BitmapFactory.Options());
        int[] xys=new int[2];

        // The nickname's on-screen position is read once, when the method runs; the panel builder
        // later uses xys[1] as its vertical offset in pixels.
        tvNick.getLocationOnScreen(xys);
        SmartGuide.newGuide(this)
                .newLayer()
                .buildCustomClip(new SmartGuide.ClipPositionBuilder<CustomClip>() {
                    @Override
                    public CustomClip buildTarget() {

                        // A 1 by 1 pixel hole at the top left leaves almost the whole screen
                        // covered, so nearly every tap lands outside the hole and the panel.
                        return CustomClip.newClipPos()//参数指定透明区域配置器

                                .setAlignX(SmartGuide.AlignX.ALIGN_LEFT)//item对齐方式为左对齐

                                .setAlignY(SmartGuide.AlignY.ALIGN_TOP)//item对齐方式为顶部对齐

                                .setClipSize(1, 1)//透明区域宽1 高1

                                .setOffsetX(0);
                    }
                })
                //配置显示引导内容贴图的引导面板配置构建器
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {

                        //参数指定引导面板配置器
                        return IntroPanel.newIntroPanel(mContext)

                                .setIntroBmp(R.mipmap.icon_yindao_1)//贴图入参

                                .setAlign(SmartGuide.AlignX.ALIGN_RIGHT, SmartGuide.AlignY.ALIGN_BOTTOM)//贴图对齐方式为右下角

                                .setSize(bitmap.getWidth(), bitmap.getHeight())//贴图尺寸为图片原始尺寸

                                .setOffset(SmartUtils.dip2px(mContext, 0), xys[1]);//纵向偏移到昵称所在位置
                    }
                })
                .setOnGuidClickListener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        // Each tap on the dimmed area moves the chain on to the avatar step.
                        newGuide2();

                        return true;
                    }

                    @Override
                    public void clipClicked(SmartGuide guide, GuidView layer, String tag) {


                    }

                    @Override
                    public void introClicked(SmartGuide guide, GuidView layer, String tag) {

                    }
                })

                //开始显示引导层
                .show();
    }
    /**
     * Second guide step: the same kind of overlay, with the panel placed near the avatar. Tapping
     * the empty area opens newGuide3.
     */
    private void newGuide2(){
        Bitmap bitmap =BitmapFactory.decodeResource(getResources(),R.mipmap.icon_yindao_2, new BitmapFactory.Options());

        int[] xys=new int[2];

        // Reads the avatar's screen position at call time, after the first overlay has been shown.
        ivAvatar.getLocationOnScreen(xys);
        SmartGuide.newGuide(this)
                .newLayer()

                .buildCustomClip(new SmartGuide.ClipPositionBuilder<CustomClip>() {
                    @Override
                    public CustomClip buildTarget() {

                        return CustomClip.newClipPos()//参数指定透明区域配置器

                                .setAlignX(SmartGuide.AlignX.ALIGN_LEFT)//item对齐方式为左对齐

                                .setAlignY(SmartGuide.AlignY.ALIGN_TOP)//item对齐方式为顶部对齐

                                .setClipSize(1, 1)//透明区域宽1 高1

                                .setOffsetX(0);
                    }

                })

                //配置显示引导内容贴图的引导面板配置构建器
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {

                        // The vertical offset is the avatar's top minus 5dp; for example, a top of
                        // 300px at density 3 gives 300 - 15 = 285px, while x is 10dp.
                        return IntroPanel.newIntroPanel(mContext)

                                .setIntroBmp(R.mipmap.icon_yindao_2)//贴图入参

                                .setAlign(SmartGuide.AlignX.ALIGN_RIGHT, SmartGuide.AlignY.ALIGN_BOTTOM)//贴图对齐方式为右下角

                                .setSize(bitmap.getWidth(), bitmap.getHeight())//贴图尺寸为图片原始尺寸

                                .setOffset(SmartUtils.dip2px(mContext, 10), xys[1]-SizeUtils.dp2px(5));//纵向偏移到头像位置上方 5dp
                    }
                })
                .setOnGuidClickListener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        // Moves on to the job-intention step.
                        newGuide3();
                        return true;
                    }
                    @Override
                    public void clipClicked(SmartGuide guide, GuidView layer, String tag) {


                    }
                    @Override
                    public void introClicked(SmartGuide guide, GuidView layer, String tag) {

                    }
                })

                //开始显示引导层
                .show();
    }

    /**
     * Last guide step: the panel is placed 5dp above the job-intention row, using the same offset
     * arithmetic as newGuide2.
     */
    private void newGuide3(){
        Bitmap bitmap =BitmapFactory.decodeResource(getResources(),R.mipmap.icon_yindao_3, new BitmapFactory.Options());

        int[] xys=new int[2];

        layoutJobWish.getLocationOnScreen(xys);
        SmartGuide.newGuide(this)
                .newLayer()

                .buildCustomClip(new SmartGuide.ClipPositionBuilder<CustomClip>() {
                    @Override
                    public CustomClip buildTarget() {

                        return CustomClip.newClipPos()//参数指定透明区域配置器

                                .setAlignX(SmartGuide.AlignX.ALIGN_LEFT)//item对齐方式为左对齐

                                .setAlignY(SmartGuide.AlignY.ALIGN_TOP)//item对齐方式为顶部对齐

                                .setClipSize(1, 1)//透明区域宽1 高1

                                .setOffsetX(0);
                    }

                })

                //配置显示引导内容贴图的引导面板配置构建器
                .buildIntroPanel(new SmartGuide.IntroPanelBuilder() {
                    @Override
                    public IntroPanel buildFacePanel() {
                        return IntroPanel.newIntroPanel(mContext)

                                .setIntroBmp(R.mipmap.icon_yindao_3)//贴图入参

                                .setAlign(SmartGuide.AlignX.ALIGN_RIGHT, SmartGuide.AlignY.ALIGN_BOTTOM)//贴图对齐方式为右下角

                                .setSize(bitmap.getWidth(), bitmap.getHeight())//贴图尺寸为图片原始尺寸

                                .setOffset(SmartUtils.dip2px(mContext, 10), xys[1]-SizeUtils.dp2px(5));//纵向偏移到求职意向位置上方 5dp
                    }
                })
                .setOnGuidClickListener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {

                        // Unlike the earlier steps, this handler opens no further guide, so the
                        // chain ends here.
                        return true;
                    }
                    @Override
                    public void clipClicked(SmartGuide guide, GuidView layer, String tag) {


                    }


                    @Override
                    public void introClicked(SmartGuide guide, GuidView layer, String tag) {

                    }
                })

                //开始显示引导层
                .show();
    }

    /**
     * The five record rows each open their list screen without extras; those screens read the
     * user's data themselves.
     */
    @OnClick({R.id.layout_collection, R.id.layout_my_chat, R.id.layout_my_interview, R.id.layout_my_see, R.id.layout_my_send})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_collection:
                startActivity(new Intent(mContext,MyCollectionActivity.class));
                break;
            case R.id.layout_my_chat:
                startActivity(new Intent(mContext, MyChatJobActivity.class));

                break;
            case R.id.layout_my_interview:
                startActivity(new Intent(mContext, MyInterviewActivity.class));
                break;
            case R.id.layout_my_see:
                startActivity(new Intent(mContext, MySeeJobActivity.class));
                break;
            case R.id.layout_my_send:
                startActivity(new Intent(mContext, MySendJobActivity.class));
                break;
        }
    }
}
