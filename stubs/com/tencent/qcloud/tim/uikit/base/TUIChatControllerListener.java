// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): an app extension of the chat screen, which
// draws custom messages.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIChatControllerListener {
    /** Draws the custom message messageInfo into parent; false leaves it to the next listener or the kit. */
    boolean onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo, int position,
                   MessageLayout.OnItemLongClickListener onItemLongClickListener);
}
