// Stand-in for the TUIKit demo module the app builds on (com.tencent.qcloud.tim.demo): the screen that opens a bundle
// of forwarded messages (a MessageInfo under "forward_merge_message_key"). The app only starts it; here it is a plain
// screen.
package com.tencent.qcloud.tim.demo.forward;

import android.app.Activity;

public class ForwardChatActivity extends Activity {
}
