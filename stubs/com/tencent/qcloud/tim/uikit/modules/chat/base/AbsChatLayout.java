// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): the chat panel, built in code: title bar,
// @ banner, message list and input, over the ChatManagerKit of the chat it shows.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public abstract class AbsChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final TextView mAtInfoLayout;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatManagerKit mChatManager;

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mAtInfoLayout = new TextView(context);
        mAtInfoLayout.setVisibility(View.GONE);
        mMessageLayout = new MessageLayout(context);
        mInputLayout = new InputLayout(context);
        addView(mTitleBar);
        addView(mAtInfoLayout);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mInputLayout);
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public TextView getAtInfoLayout() {
        return mAtInfoLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /** Null until setChatInfo. */
    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    /** Starts the chat: its title, draft and messages, kept up to date from the chat service. */
    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName());
        mInputLayout.setChatInfo(chatInfo);
        mChatManager = new ChatManagerKit(chatInfo, mMessageLayout);
    }

    /** A failed send is shown as a toast; retry is the kit's resend flag, unused here. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        mChatManager.sendMessage(msg, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("发送失败 " + errCode + " " + errMsg);
            }
        });
    }

    public void exitChat() {
        if (mChatManager != null) {
            mChatManager.destroyChat();
        }
    }

    /** Told when the message menu asks to forward. */
    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        mMessageLayout.setForwardSelectActivityListener(listener);
    }

    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> forwardSelectMsgInfos);
    }
}
