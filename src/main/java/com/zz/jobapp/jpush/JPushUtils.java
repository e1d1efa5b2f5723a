/*
 * Sets how JPush shows notifications and whether it delivers them at all, from two booleans stored
 * through SPUtils. Both settings are read on each call, so a changed setting takes effect only
 * after initConfig runs again.
 */
package com.zz.jobapp.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.R;

/**
 * <p>Describe : 极光推送配置类
 */

public class JPushUtils {
    /**
     * 描    述：初始化配置
     */
    public static void initConfig(Context context) {
        // With no stored value the setting counts as on, so the default is sound, vibration and
        // lights.
        if (SPUtils.getInstance().getBoolean("notice_voice_boolean", true)) {
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
            builder.statusBarDrawable = R.mipmap.logo;
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS; //设置为自动消失、显示呼吸灯
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
            // Both branches register under builder id 1, so the later call replaces the earlier
            // style.
            JPushInterface.setPushNotificationBuilder(1, builder);

        } else {
            // Setting off: the notification keeps its icon and auto-cancel but only flashes the
            // light.
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
            builder.statusBarDrawable = R.mipmap.logo;
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失、显示呼吸灯
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;  //设置为呼吸灯闪烁
            JPushInterface.setPushNotificationBuilder(1, builder);
        }

        // A true value stops delivery; when nothing is stored the default false keeps push
        // running.
        if (SPUtils.getInstance().getBoolean("notice_msg_boolean", false)) {
            JPushInterface.stopPush(context);
        } else {
            JPushInterface.resumePush(context);
        }
    }
}
