// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): a one-to-one conversation as the in-memory chat service
// keeps it for its owner: the messages with the peer, the owner's unread count and draft.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;
    String draftText;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    /**
     * This is always V2TIM_C2C here; the IM SDK also reports V2TIM_GROUP for group conversations.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    /** The peer. */
    public String getUserID() {
        return userID;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getDraftText() {
        return draftText;
    }
}
