// Stand-in for the TUIKit demo module the app builds on (com.tencent.qcloud.tim.demo): the screen of a user's profile
// (a ChatInfo under "content"). The app only starts it; here it is a plain screen.
package com.tencent.qcloud.tim.demo.contact;

import android.app.Activity;

public class FriendProfileActivity extends Activity {
}
