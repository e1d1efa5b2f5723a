// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): an app extension that gives the one-line
// text standing for a custom message (in a forwarded bundle's abstract).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIConversationControllerListener {
    /** Asked for custom messages only; null leaves it to the next listener or the kit. */
    CharSequence getConversationDisplayString(MessageInfo messageInfo);
}
