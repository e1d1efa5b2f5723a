package com.zz.jobapp.mvp2;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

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
import com.zz.jobapp.R;
import com.zz.jobapp.jpush.JPushUtils;
import com.zz.jobapp.mvp2.message.MessageCompanyFragment;
import com.zz.jobapp.mvp2.mine.MineCompanyFragment;
import com.zz.jobapp.mvp2.talent.TalentFragment;
import com.zz.jobapp.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Main2Activity extends BaseMvpActivity implements ConversationManagerKit.MessageUnreadWatcher {

    EasyNavigationBar navigationBar;
    private String[] tabText = {"人才", "消息", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_zhiwei, R.mipmap.icon_message, R.mipmap.icon_mine};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_zhiwei_xuanzhong, R.mipmap.icon_message_xuanzhong, R.mipmap.icon_mine_xuanzhong};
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
    public void initData() {

        fragments.add(new TalentFragment());
        fragments.add(new MessageCompanyFragment());
        fragments.add(new MineCompanyFragment());

        navigationBar.defaultSetting()
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(25)
                .normalTextColor(Color.parseColor("#232323"))
                .selectTextColor(getResources().getColor(R.color.colorTheme))
                .scaleType(ImageView.ScaleType.CENTER)
                .navigationBackground(Color.parseColor("#ffffff"))
                .smoothScroll(false)
                .canScroll(false)
                .mode(0)
                .navigationHeight(60)//整个导航栏高度
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(-3)
                .hasPadding(true)
                .hintPointLeft(-3)//提示红点位置
                .hintPointTop(-3)
                .hintPointSize(6)
                .msgPointLeft(-10)//消息红点位置
                .msgPointTop(-10)
                .msgPointTextSize(9)
                .msgPointSize(18)
                .centerAlignBottom(true)
                .centerNormalTextColor(Color.parseColor("#ff0000"))//中间普通状态下文字和图片的颜色
                .centerSelectTextColor(Color.parseColor("#00ff00"))//中间选中状态下文字和图片的颜色
                .setMsgPointColor(Color.RED)//消息提示的背景色
                .setMsgPointMoreRadius(5)//消息提示为More时，右侧圆角大小
                .setMsgPointMoreWidth(50)//消息提示为More时的宽度
                .setMsgPointMoreHeight(40)//消息提示为More时的高度
                .build();


    }

    @Override
    public void initListener() {
        //极光注册
        JPushUtils.initConfig(mContext);
        Log.e("极光ID=", JPushInterface.getRegistrationID(this) + "------------");
        //极光设置别名
        JPushInterface.setAlias(this, "b" + LoginUtils.getUid(), new TagAliasCallback() {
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
                }
            }
        });


        //IM登录
        String sign = GenerateTestUserSig.genTestUserSig("b" + LoginUtils.getUid());
        //调用IMKit的登录方法
        TUIKit.login("b" + LoginUtils.getUid(), sign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("IM登录", "=success");
            }

            @Override
            public void onError(String module, final int code, final String desc) {
                Log.e("IM登录错误=", "code=" + code + "   msg=" + desc);
            }
        });
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroy();
    }

    @Override
    public void updateUnread(int i) {
        if (navigationBar != null) {
            navigationBar.setMsgPointCount(1, i);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }


}
