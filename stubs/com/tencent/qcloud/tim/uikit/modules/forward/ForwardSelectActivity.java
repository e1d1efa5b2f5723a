// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit):
// the screen that picks the conversations to forward to.
// The app only starts it; here it is a plain screen that returns no result.
package com.tencent.qcloud.tim.uikit.modules.forward;

import android.app.Activity;

public class ForwardSelectActivity extends Activity {
}
