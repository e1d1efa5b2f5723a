/*
 * Settings screen with two switches that control JPush notifications, each mirroring its state
 * into SPUtils preferences. initData restores the switches from the saved flags. initListener
 * writes each change back and applies it at once: the message switch stops or resumes push
 * delivery, and the voice switch installs a notification builder with or without sound and
 * vibration.
 */
package com.zz.jobapp.mvp2.mine;

import android.app.Notification;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class NotificationActivity extends BaseMvpActivity {

    @BindView(R.id.switch_msg)
    Switch switchMsg;
    @BindView(R.id.layout_update)
    RelativeLayout layoutUpdate;
    @BindView(R.id.switch_voice)
    Switch switchVoice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("通知与提醒");

        // The defaults differ: when nothing has been saved yet, the message flag starts false and
        // the voice flag starts true.
        switchMsg.setChecked(SPUtils.getInstance().getBoolean("notice_msg_boolean", false));
        switchVoice.setChecked(SPUtils.getInstance().getBoolean("notice_voice_boolean", true));
    }

    @Override
    public void initListener() {
        switchMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved before acting, so initData restores this same state on the
                // next visit.
                SPUtils.getInstance().put("notice_msg_boolean", isChecked);
                // A checked message switch stops JPush delivery; unchecking it resumes delivery.
                if (isChecked) {
                    JPushInterface.stopPush(mContext);
                } else {
                    JPushInterface.resumePush(mContext);
                }
            }
        });
        switchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put("notice_voice_boolean", isChecked);

                // Both branches build the same builder except for notificationDefaults. Checked
                // adds sound and vibration to the LED; unchecked keeps only the LED.
                if (isChecked) {
                    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);
                    builder.statusBarDrawable = R.mipmap.logo;
                    builder.notificationFlags = Notification.FLAG_AUTO_CANCEL|Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失并闪灯
                    builder.notificationDefaults = Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE|Notification.DEFAULT_LIGHTS;  //设置为铃声、震动和led交替显示
                    // Both branches register under builder id 1, so each toggle replaces the
                    // builder the previous one installed.
                    JPushInterface.setPushNotificationBuilder(1,builder);
                } else {
                    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);
                    builder.statusBarDrawable = R.mipmap.logo;
                    builder.notificationFlags = Notification.FLAG_AUTO_CANCEL|Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失并闪灯
                    builder.notificationDefaults = Notification.DEFAULT_LIGHTS;  //只使用led提醒
                    JPushInterface.setPushNotificationBuilder(1,builder);
                }
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
