/*
 * Receives JPush callbacks. Custom messages and notification arrival, opening and dismissal are
 * only logged; no screen is opened and nothing is stored. Results of tag, tag-check, alias and
 * mobile-number operations go first to the shared TagAliasOperatorHelper instance and then to the
 * base receiver.
 */
package com.zz.jobapp.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;

/**
 * <p>Describe : 极光推送接收器
 */
public class MyJobJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Only the event is logged, not the message content.
        Log.e("极光推送","onMessage");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        // Logs the title, body and extras of each arriving notification on separate lines.
        LogUtils.iTag("极光推送","[收到推送]：" + "title=" + message.notificationTitle + "\n " +
                "content：" + message.notificationContent + "\n " + "extra=" + message.notificationExtras);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // Opening a notification is only logged; the app adds no navigation here.
        LogUtils.iTag("极光推送","[点开推送]：" + "title=" + message.notificationTitle + "\n " +
                "content：" + message.notificationContent + "\n " + "extra=" + message.notificationExtras);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        // A dismissed notification is likewise only logged.
        LogUtils.iTag("极光推送","[推送消失]：" + "title=" + message.notificationTitle + "\n " +
                "content：" + message.notificationContent + "\n " + "extra=" + message.notificationExtras);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper gets the result before the base class does.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Same order: helper first, then the base class.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Alias results follow the same path as tag results.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile-number results go to the same helper as well.
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
