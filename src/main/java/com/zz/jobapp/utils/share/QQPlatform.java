/*
 * Lazily creates the Tencent instance with the App instance as its context, then returns that same
 * object on every later call.
 */
package com.zz.jobapp.utils.share;

import com.tencent.tauth.Tencent;
import com.zz.jobapp.App;

/**
 * QQ平台: the one QQ SDK instance of the app, made on first use.
 */
public class QQPlatform {
    private static Tencent tencent;

    public static Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
        }
        return tencent;
    }
}
