// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit):
// the screen that picks a group member to @ mention.
// The app only starts it; here it is a plain screen that returns no result.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;

public class StartGroupMemberSelectActivity extends Activity {
}
