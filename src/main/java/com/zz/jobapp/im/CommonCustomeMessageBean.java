package com.zz.jobapp.im;

import com.tencent.qcloud.tim.uikit.CustomTUIkitMessage;

/**
 * A custom chat message's payload as read back from its JSON (the senders write CustomHelloMessage, which has the same
 * fields).
 */
public class CommonCustomeMessageBean extends CustomTUIkitMessage {
}
