// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): what the in-memory chat service tells about the
// logged-in user's conversations.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    /** A message went into these conversations, or their unread count or draft changed. */
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    /** Unread messages over all conversations of the logged-in user; also sent on login and logout. */
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
