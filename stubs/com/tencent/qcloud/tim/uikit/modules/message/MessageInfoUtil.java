// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): builds messages to send.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String message) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(message));
    }

    public static MessageInfo buildCustomMessage(String data) {
        return buildCustomMessage(data, null, null);
    }

    /** description is the summary shown where the message can't be drawn. */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        return new MessageInfo(V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }
}
