/*
 * Builds a ChatInfo holding only a peer id and a display title and starts ChattingActivity with it
 * in the "chatInfo" extra; openKefu is openConversation with a fixed id and title.
 */
package com.zz.jobapp.im;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Opens chats. The chat screen is ChattingFragment in ChattingActivity, given the ChatInfo under "chatInfo".
 */
public class TUIkitManager {

    /**
     * Opens the one-to-one chat with the IM user id (seeker: uid, company: "b" + uid), titled title.
     */
    public static void openConversation(Context context, String id, String title) {
        // A new ChatInfo for each call, so nothing carries over from an earlier chat; fields other
        // than id and name keep their defaults.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(id);
        chatInfo.setChatName(title);
        context.startActivity(new Intent(context, ChattingActivity.class).putExtra("chatInfo", chatInfo));
    }

    /**
     * Opens the support chat, "doctor1".
     */
    public static void openKefu(Context context) {
        openConversation(context, "doctor1", "我的客服");
    }
}
