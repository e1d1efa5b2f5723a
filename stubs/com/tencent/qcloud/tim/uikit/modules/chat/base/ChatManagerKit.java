// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): one chat over the chat service (the
// in-memory com.tencent.imsdk.v2 stand-in): it keeps the message list up to date, marks messages read while the chat is
// shown, sends and forwards.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.IExternalProvider;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit extends V2TIMConversationListener {
    public static final int FORWARD_MODE_ONE_BY_ONE = 0;
    public static final int FORWARD_MODE_MERGE = 1;

    private final ChatInfo mChatInfo;
    private final MessageLayout mMessageLayout;
    private boolean mChatShow;

    public ChatManagerKit(ChatInfo chatInfo, MessageLayout messageLayout) {
        mChatInfo = chatInfo;
        mMessageLayout = messageLayout;
        V2TIMManager.getConversationManager().addConversationListener(this);
        loadMessages();
    }

    private void loadMessages() {
        // Reads C2C history even for a group ChatInfo, unlike the kit, which loads group history
        // for group chats.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    infos.add(new MessageInfo(message));
                }
                mMessageLayout.setMessages(infos);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
        for (V2TIMConversation conversation : conversationList) {
            if (conversation.getUserID().equals(mChatInfo.getId())) {
                loadMessages();
                if (mChatShow) {
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
                }
            }
        }
    }

    /** While shown, the chat's messages count as read. */
    public void setChatFragmentShow(boolean show) {
        mChatShow = show;
        if (show) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
        }
    }

    /** Hands the send to the app's IExternalProvider.scheduleSendMsg, which runs it. */
    public void sendMessage(final MessageInfo info, final IUIKitCallBack callBack) {
        Runnable send = () -> send(info.getTimMessage(), mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP, mChatInfo.getId(), callBack);
        IExternalProvider provider = TUIKit.getCallExternal();
        if (provider != null) {
            provider.scheduleSendMsg(info.getTimMessage().getMsgID(), String.valueOf(info.getTimMessage().getElemType()), send);
        } else {
            send.run();
        }
    }

    /**
     * Forwards messageInfos to the chat id, one by one or bundled into one message titled offlineTitle. The list
     * follows the service, so selfConversation and retry change nothing here.
     */
    public void forwardMessage(List<MessageInfo> messageInfos, boolean isGroup, String id, String offlineTitle,
                               int forwardMode, boolean selfConversation, boolean retry, IUIKitCallBack callBack) {
        if (forwardMode == FORWARD_MODE_MERGE) {
            List<String> abstractList = new ArrayList<>();
            for (MessageInfo info : messageInfos) {
                abstractList.add(info.getFromUser() + ": " + displayString(info));
            }
            send(V2TIMManager.getMessageManager().createMergerMessage(offlineTitle, abstractList), isGroup, id, callBack);
        } else {
            for (MessageInfo info : messageInfos) {
                send(V2TIMManager.getMessageManager().createForwardMessage(info.getTimMessage()), isGroup, id, callBack);
            }
        }
    }

    private static CharSequence displayString(MessageInfo info) {
        V2TIMMessage message = info.getTimMessage();
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return message.getTextElem().getText();
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_MERGER) {
            return "[聊天记录]";
        }
        for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getConversationListeners()) {
            CharSequence text = listener.getConversationDisplayString(info);
            if (text != null) {
                return text;
            }
        }
        return "[自定义消息]";
    }

    private static void send(V2TIMMessage message, boolean isGroup, String id, final IUIKitCallBack callBack) {
        V2TIMManager.getMessageManager().sendMessage(message, isGroup ? null : id, isGroup ? id : null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                callBack.onSuccess(new MessageInfo(sent));
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("ChatManagerKit", code, desc);
            }
        });
    }

    public void destroyChat() {
        V2TIMManager.getConversationManager().removeConversationListener(this);
    }
}
