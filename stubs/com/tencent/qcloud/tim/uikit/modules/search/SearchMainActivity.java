// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit):
// the screen that searches contacts, conversations and messages.
// The app only starts it; here it is a plain screen that returns no result.
package com.tencent.qcloud.tim.uikit.modules.search;

import android.app.Activity;

public class SearchMainActivity extends Activity {
}
