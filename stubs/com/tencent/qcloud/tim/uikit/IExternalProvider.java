// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): what the kit asks of the app.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public interface IExternalProvider {
    String baseUrl();

    int appId();

    String appSecret();

    void toLogin(Context context);

    void toTopRightClick(View view, Context context, String groupId);

    void clickResume(String url);

    void startChat(ConversationInfo conversationInfo);

    void toSplash(Context context);

    void sendWechat();

    void sendMobile();

    void clickInviteInterview(String viewId, String status);

    /** The kit hands each message it sends here; the app runs runnable to send it (now or later). */
    void scheduleSendMsg(String messageId, String type, Runnable runnable);
}
