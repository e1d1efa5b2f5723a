// Stand-in for the TUIKit demo module the app builds on (com.tencent.qcloud.tim.demo): the payload of the app's custom
// messages, sent as its Gson JSON. Its fields are those of the app's CustomTUIkitMessage.
package com.tencent.qcloud.tim.demo.helper;

import com.tencent.qcloud.tim.uikit.CustomTUIkitMessage;

public class CustomHelloMessage extends CustomTUIkitMessage {
}
