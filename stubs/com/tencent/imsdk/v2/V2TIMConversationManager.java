// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): the logged-in user's conversations in the in-memory
// chat service (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    private static final int ERR_NO_CONVERSATION = 6004;

    private final List<V2TIMConversationListener> listeners = new ArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Newest first; nextSeq is where the page starts (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        // The callback runs before this method returns here; the IM SDK loads the conversation
        // list in the background and calls back later.
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>(V2TIMManager.getInstance().conversationsOf(owner).values());
        Collections.reverse(all);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation = find(conversationID);
        if (conversation == null) {
            callback.onError(ERR_NO_CONVERSATION, "no conversation " + conversationID);
        } else {
            callback.onSuccess(conversation);
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(totalUnread());
    }

    /** An empty draft clears it. Only a conversation that has messages keeps a draft. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID);
        if (conversation == null) {
            if (callback != null) {
                callback.onError(ERR_NO_CONVERSATION, "no conversation " + conversationID);
            }
            return;
        }
        conversation.draftText = draftText == null || draftText.isEmpty() ? null : draftText;
        notifyChanged(conversation);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Removes the logged-in user's conversation with its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID);
        if (conversation == null) {
            callback.onError(ERR_NO_CONVERSATION, "no conversation " + conversationID);
            return;
        }
        V2TIMManager.getInstance().conversationsOf(V2TIMManager.getInstance().getLoginUser()).remove(conversation.getUserID());
        notifyTotalUnread();
        callback.onSuccess();
    }

    /** The logged-in user's conversation with the id "c2c_" + peer, or null. */
    V2TIMConversation find(String conversationID) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null || !conversationID.startsWith("c2c_")) {
            return null;
        }
        return V2TIMManager.getInstance().conversationsOf(owner).get(conversationID.substring(4));
    }

    private long totalUnread() {
        long total = 0;
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner != null) {
            for (V2TIMConversation conversation : V2TIMManager.getInstance().conversationsOf(owner).values()) {
                total += conversation.unreadCount;
            }
        }
        return total;
    }

    void notifyChanged(V2TIMConversation conversation) {
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            listener.onConversationChanged(Collections.singletonList(conversation));
        }
        notifyTotalUnread();
    }

    void notifyTotalUnread() {
        long total = totalUnread();
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }
}
