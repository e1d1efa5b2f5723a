// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): the kit's log, on android.util.Log.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
