// Stand-in for the TUIKit demo module the app builds on (com.tencent.qcloud.tim.demo): the demo's log, on
// android.util.Log.
package com.tencent.qcloud.tim.demo.utils;

import android.util.Log;

public class DemoLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
