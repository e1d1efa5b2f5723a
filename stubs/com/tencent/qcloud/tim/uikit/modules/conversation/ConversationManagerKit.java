// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): tells watchers the logged-in user's total of
// unread messages, as the chat service (com.tencent.imsdk.v2 stand-in) reports it.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit extends V2TIMConversationListener {
    private static ConversationManagerKit instance;

    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();
    private int mUnreadTotal;

    public static ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
            V2TIMManager.getConversationManager().addConversationListener(instance);
        }
        return instance;
    }

    /** The watcher is told the current total at once, then every change. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (mUnreadWatchers.contains(watcher)) {
            return;
        }
        mUnreadWatchers.add(watcher);
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                mUnreadTotal = total.intValue();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        watcher.updateUnread(mUnreadTotal);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.remove(watcher);
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        mUnreadTotal = (int) totalUnreadCount;
        for (MessageUnreadWatcher watcher : new ArrayList<>(mUnreadWatchers)) {
            watcher.updateUnread(mUnreadTotal);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
