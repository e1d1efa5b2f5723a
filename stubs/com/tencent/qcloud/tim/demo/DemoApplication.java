// Stand-in for the TUIKit demo module the app builds on (com.tencent.qcloud.tim.demo): the Application the app's own
// extends. It starts the kit only (the chat service is the in-memory com.tencent.imsdk.v2 stand-in, no native code).
package com.tencent.qcloud.tim.demo;

import android.app.Application;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class DemoApplication extends Application {
    private static DemoApplication instance;

    public static DemoApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TUIKit.init(this);
    }
}
