// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk:imsdk), whose chat service runs in native libraries that
// can't load here. This one is the service itself, kept in memory in the app's process (one store for the process):
// for each user, the conversations with their messages, unread counts and drafts, the black list, and the profile
// (nick name, face URL) that the app's server sets for each chat id with setUserProfile. A message sent by
// the logged-in user goes into its conversation with the peer and into the peer's conversation with it; a test delivers
// a peer's message with a plain call, deliverMessage(peer, loggedInUser, message).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    /** Owner -> peer -> conversation, the one with the latest message last. */
    private final Map<String, LinkedHashMap<String, V2TIMConversation>> conversations = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    /** Chat id -> profile; set from the app's server, on its own threads. */
    private final Map<String, V2TIMUserFullInfo> profiles = new ConcurrentHashMap<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /** The service holds no key to check userSig against: any signature logs the user in. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        // The callback runs before login returns here; the IM SDK calls back only after its server
        // has answered.
        callback.onSuccess();
        conversationManager.notifyTotalUnread();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        callback.onSuccess();
        conversationManager.notifyTotalUnread();
    }

    /** Null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        // This never gives V2TIM_STATUS_LOGINING, because login finishes at once here; the IM SDK
        // reports that status while a login is still in progress.
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String userID : userIDList) {
            infos.add(profileOf(userID));
        }
        callback.onSuccess(infos);
    }

    /** The service's side of the app's server: sets a chat id's profile when it registers the account or its name or avatar changes. */
    public void setUserProfile(String userID, String nickName, String faceUrl) {
        profiles.put(userID, new V2TIMUserFullInfo(userID, nickName, faceUrl));
    }

    /** The profile set for the chat id; one with no name and face for an id the server never set. */
    V2TIMUserFullInfo profileOf(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        return profile != null ? profile : new V2TIMUserFullInfo(userID, null, null);
    }

    /**
     * Hands message from senderID to receiverID: it goes last into both users' conversations with each other and
     * counts as unread for the receiver. Returns false, keeping nothing, when the receiver has blocked the sender.
     */
    public boolean deliverMessage(String senderID, String receiverID, V2TIMMessage message) {
        if (blackListOf(receiverID).contains(senderID)) {
            return false;
        }
        message.sender = senderID;
        // The time comes from the device clock here; the IM SDK stamps a message with its server's
        // time.
        message.timestamp = System.currentTimeMillis() / 1000;
        addMessage(senderID, receiverID, message, 0);
        addMessage(receiverID, senderID, message, 1);
        return true;
    }

    private void addMessage(String owner, String peer, V2TIMMessage message, int unread) {
        LinkedHashMap<String, V2TIMConversation> map = conversationsOf(owner);
        V2TIMConversation conversation = map.remove(peer);
        if (conversation == null) {
            conversation = new V2TIMConversation(peer);
        }
        map.put(peer, conversation);
        conversation.messages.add(message);
        conversation.unreadCount += unread;
        if (owner.equals(loginUser)) {
            conversationManager.notifyChanged(conversation);
        }
    }

    LinkedHashMap<String, V2TIMConversation> conversationsOf(String owner) {
        LinkedHashMap<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    Set<String> blackListOf(String owner) {
        Set<String> set = blackLists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(owner, set);
        }
        return set;
    }
}
