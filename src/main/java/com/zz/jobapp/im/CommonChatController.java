/*
 * Plugs the app's custom messages into the chat kit. The chat controller decodes a custom
 * message's bytes as JSON and hands drawing to ChatDialogController. The nested conversation
 * controller supplies list summaries from the same custom element.
 */
package com.zz.jobapp.im;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * The app's extension of the chat screen (registered in App): custom messages, the Gson JSON of CustomHelloMessage,
 * are drawn by ChatDialogController.
 */
public class CommonChatController implements TUIChatControllerListener {

    @Override
    public boolean onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo, int position,
                          MessageLayout.OnItemLongClickListener onItemLongClickListener) {
        // Assumes the message has a custom element; its bytes are read as UTF-8 text.
        String data = new String(messageInfo.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
        // A fresh Gson per message. Bad JSON makes fromJson throw, and empty text gives a null
        // bean that is passed on as it is.
        CommonCustomeMessageBean bean = new Gson().fromJson(data, CommonCustomeMessageBean.class);
        ChatDialogController.onDraw(parent, bean, position, onItemLongClickListener, messageInfo);
        // True for every message that reaches here, whatever the bean holds.
        return true;
    }

    /**
     * The app's extension of message summaries: a custom message stands as the summary its sender gave (for example
     * "[发送了简历]"); one sent without a summary is left to the kit.
     */
    public static class HelloConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(MessageInfo messageInfo) {
            // Like onDraw, this reads the custom element without a check, so it expects only
            // custom messages.
            return messageInfo.getTimMessage().getCustomElem().getDescription();
        }
    }
}
