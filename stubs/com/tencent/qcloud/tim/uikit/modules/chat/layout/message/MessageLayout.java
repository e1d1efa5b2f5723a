// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): the list of a chat's messages, built in
// code. Each row has the sender's avatar from its chat profile (tap: user icon click) and the bubble (long press: message
// long click); the app's chat listeners draw custom messages.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private OnItemLongClickListener mOnItemLongClickListener;
    private AbsChatLayout.onForwardSelectActivityListener mForwardSelectActivityListener;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.setPadding(16, 16, 16, 16);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int index) {
                bindRow((LinearLayout) holder.itemView, index);
            }

            @Override
            public int getItemCount() {
                return mMessages.size();
            }
        });
    }

    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        getAdapter().notifyDataSetChanged();
        if (!mMessages.isEmpty()) {
            scrollToPosition(mMessages.size() - 1);
        }
    }

    /** Positions given to the listener count from 1 (the kit's lists keep 0 for a header row). */
    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setForwardSelectActivityListener(AbsChatLayout.onForwardSelectActivityListener listener) {
        mForwardSelectActivityListener = listener;
    }

    /** The menu of a long-pressed message: forward it, alone or bundled. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        // Only the two forward items here; the kit's message menu also offers actions such as copy
        // and delete.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, ChatManagerKit.FORWARD_MODE_ONE_BY_ONE, 0, "转发");
        menu.getMenu().add(0, ChatManagerKit.FORWARD_MODE_MERGE, 1, "合并转发");
        menu.setOnMenuItemClickListener(item -> {
            if (mForwardSelectActivityListener != null) {
                mForwardSelectActivityListener.onStartForwardSelectActivity(item.getItemId(),
                        new ArrayList<>(Collections.singletonList(messageInfo)));
            }
            return true;
        });
        menu.show();
    }

    private void bindRow(LinearLayout row, int index) {
        final MessageInfo info = mMessages.get(index);
        final int position = index + 1;
        row.removeAllViews();
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

        final ImageView icon = new ImageView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        icon.setBackgroundColor(Color.LTGRAY);
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(info.getFromUser()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> profiles) {
                Glide.with(icon).load(profiles.get(0).getFaceUrl()).into(icon);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        icon.setOnClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onUserIconClick(v, position, info);
            }
        });

        ContentView content = new ContentView(getContext());
        content.setBackgroundColor(info.isSelf() ? Color.rgb(0xC5, 0xE1, 0xA5) : Color.WHITE);
        content.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onMessageLongClick(v, position, info);
            }
            return true;
        });
        drawContent(content, info, position);

        if (info.isSelf()) {
            row.addView(content);
            row.addView(icon);
        } else {
            row.addView(icon);
            row.addView(content);
        }
    }

    private void drawContent(ContentView content, MessageInfo info, int position) {
        V2TIMMessage message = info.getTimMessage();
        String text;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            text = message.getTextElem().getText();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_MERGER) {
            text = message.getMergerElem().getTitle() + "\n" + TextUtils.join("\n", message.getMergerElem().getAbstractList());
        } else {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                if (listener.onDraw(content, info, position, mOnItemLongClickListener)) {
                    return;
                }
            }
            String description = message.getCustomElem().getDescription();
            text = description != null ? description : "[自定义消息]";
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setPadding(16, 16, 16, 16);
        content.addMessageContentView(textView);
    }

    private static class ContentView extends FrameLayout implements ICustomMessageViewGroup {
        ContentView(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
