// Stand-in for the TUIKit demo module the app builds on (com.tencent.qcloud.tim.demo): the demo's chat customiser; the
// app only takes its name (for a log tag).
package com.tencent.qcloud.tim.demo.helper;

public class ChatLayoutHelper {
}
