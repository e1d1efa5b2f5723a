// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): the chat input, built in code: the app's
// common-phrases button, the text box, "+" for the "more" panel of actions, and send. The unsent text is kept as the
// conversation's draft.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final TextView mTvWord;
    private final EditText mInput;
    private final TextView mMore;
    private final LinearLayout mActions;
    private MessageHandler mMessageHandler;
    private ChatInfo mChatInfo;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        mTvWord = text("常用语");
        mInput = new EditText(context);
        mMore = text("+");
        mMore.setVisibility(GONE);
        TextView send = text("发送");
        bar.addView(mTvWord);
        bar.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mMore);
        bar.addView(send);
        mActions = new LinearLayout(context);
        mActions.setVisibility(GONE);
        addView(bar);
        addView(mActions);

        mMore.setOnClickListener(v -> mActions.setVisibility(mActions.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String message = mInput.getText().toString();
            if (message.trim().isEmpty()) {
                return;
            }
            mInput.setText("");
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(message));
        });
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /** Puts back the draft the chat has. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        V2TIMManager.getConversationManager().getConversation("c2c_" + chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                if (conversation.getDraftText() != null) {
                    mInput.setText(conversation.getDraftText());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** The common-phrases button. */
    public TextView getTvWord() {
        return mTvWord;
    }

    /** Keeps the unsent text as the chat's draft (none when empty). */
    public void setDraft() {
        if (mChatInfo != null) {
            V2TIMManager.getConversationManager().setConversationDraft("c2c_" + mChatInfo.getId(), mInput.getText().toString(), null);
        }
    }

    /** Completes an @ mention with the member picked. */
    public void updateInputText(String name, String id) {
        mInput.append(name + " ");
    }

    public void addAction(final InputMoreActionUnit action) {
        TextView view = text("");
        view.setText(action.getTitleId());
        view.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        view.setOnClickListener(v -> action.getOnClickListener().onClick());
        mActions.addView(view);
        mMore.setVisibility(VISIBLE);
    }

    // The input offers no built-in media actions (the in-memory chat service carries text, custom and forwarded
    // messages only), so there is nothing to switch on or off.
    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    /** Member selection serves @ mentions in group chats, which the chat service does not keep: it is never asked for. */
    public void setStartActivityListener(OnStartActivityListener listener) {
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }
}
