// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): makes messages and sends them through the in-memory
// chat service (see V2TIMManager), which keeps one-to-one conversations only.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_BLOCKED_BY_PEER = 20007;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(new V2TIMCustomElem(data, description, extension));
    }

    public V2TIMMessage createMergerMessage(String title, List<String> abstractList) {
        return new V2TIMMessage(new V2TIMMergerElem(title, abstractList));
    }

    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        return new V2TIMMessage(message);
    }

    /** From the logged-in user to receiver; groupID names a group, which the service does not keep. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // The callbacks run before sendMessage returns here; the IM SDK sends in the background
        // and calls back later.
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (groupID != null) {
            callback.onError(ERR_GROUP_NOT_FOUND, "no group " + groupID);
        } else if (!V2TIMManager.getInstance().deliverMessage(sender, receiver, message)) {
            callback.onError(ERR_BLOCKED_BY_PEER, receiver + " has blocked " + sender);
        } else {
            callback.onSuccess(message);
        }
        return message.getMsgID();
    }

    /** All messages of the logged-in user's conversation with userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMConversation conversation = V2TIMManager.getConversationManager().find("c2c_" + userID);
        // This returns every message, oldest first, with no count or cursor; the IM SDK returns
        // one page at a time, newest first.
        callback.onSuccess(conversation == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(conversation.messages));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversation conversation = V2TIMManager.getConversationManager().find("c2c_" + userID);
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.unreadCount = 0;
            V2TIMManager.getConversationManager().notifyChanged(conversation);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
