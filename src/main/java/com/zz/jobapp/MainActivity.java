package com.zz.jobapp;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.ColorUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.signature.GenerateTestUserSig;
import com.zz.jobapp.jpush.JPushUtils;
import com.zz.jobapp.mvp.job.JobFragment;
import com.zz.jobapp.mvp.message.MessageFragment;
import com.zz.jobapp.mvp.mine.MineFragment;
import com.zz.jobapp.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/*
主页面
 */
public class MainActivity extends BaseMvpActivity implements ConversationManagerKit.MessageUnreadWatcher {
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    private String[] tabText = {"职位", "消息", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_zhiwei, R.mipmap.icon_message, R.mipmap.icon_mine};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_zhiwei_xuanzhong, R.mipmap.icon_message_xuanzhong, R.mipmap.icon_mine_xuanzhong};
    //存放Fragment
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, ColorUtils.getColor(R.color.colorTheme));
    }

    @Override
    protected IBasePresenter createPresenter() {

        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        //初始化Fragment
        fragments.add(new JobFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        navigationBar.defaultSetting()
                .titleItems(tabText) //Tab文字
                .normalIconItems(normalIcon)//未选中icon
                .selectIconItems(selectIcon) //选中时icon
                .fragmentList(fragments)//界面对应的Fragment
                .fragmentManager(getSupportFragmentManager())
                .iconSize(25)//图片大小
                .normalTextColor(Color.parseColor("#232323"))//文字未选中颜色
                .selectTextColor(getResources().getColor(R.color.colorTheme))//文字选中颜色
                .scaleType(ImageView.ScaleType.CENTER)
                .navigationBackground(Color.parseColor("#ffffff"))//导航背景色
                .smoothScroll(false)//点击时是否平滑切换
                .canScroll(false)//是否可以滑动切换
                .mode(0)//模式
                .navigationHeight(60)//导航栏高度，不包括虚拟按键的高度
                .centerLayoutRule(1)//中心布局规则
                .centerLayoutBottomMargin(-3)//布局相对底部的距离
                .hasPadding(true)//是否有内边距
                .hintPointLeft(-3)//消息点左右位置
                .hintPointTop(-3)//消息点上下位置
                .hintPointSize(6)//消息点大小
                .msgPointLeft(-10)//文字消息点左右位置
                .msgPointTop(-10)//文字消息点上下位置
                .msgPointTextSize(9)//文字消息点文字大小
                .msgPointSize(18)//文字消息点大小
                .centerAlignBottom(true)//字体位置是否与中心布局底部对齐
                .centerNormalTextColor(Color.parseColor("#ff0000"))//未选中字体颜色
                .centerSelectTextColor(Color.parseColor("#00ff00"))//选中字体颜色
                .setMsgPointColor(Color.RED)//消息点背景颜色
                .setMsgPointMoreRadius(5)//消息点圆角
                .setMsgPointMoreWidth(50)//消息点宽度
                .setMsgPointMoreHeight(40)//消息点高度
                .build();
    }

    @Override
    public void initListener() {
        JPushUtils.initConfig(mContext);
        Log.e("极光ID=", JPushInterface.getRegistrationID(MainActivity.this) + "------------");
        //设置别名
        JPushInterface.setAlias(MainActivity.this, LoginUtils.getUid(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("极光设置别名", "设置别名" + i + "-------" + s);
                switch (i) {
                    case 0:
                        Log.e("极光设置别名", "Set tag and alias success");
                        break;
                    case 6002:
                        Log.e("极光设置别名", "Failed to set alias and tags due to timeout. Try again after 60s.");
                        break;
                    default:
                        Log.e("极光设置别名", "Failed with errorCode = " + i);
                        break;
                }
            }
        });
        String userSig = GenerateTestUserSig.genTestUserSig(LoginUtils.getUid());
        //调用登录
        TUIKit.login(LoginUtils.getUid(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object o) {
                Log.e("IM登录", "=success");

            }

            @Override
            public void onError(String s, int i, String s1) {
                Log.e("IM登录错误=", "code=" + i + "   msg=" + s1);
            }
        });
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroy();
    }

    //消息数量变化回调
    @Override
    public void updateUnread(int count) {
        if (navigationBar != null){
            navigationBar.setMsgPointCount(1,count);
        }
    }
}
