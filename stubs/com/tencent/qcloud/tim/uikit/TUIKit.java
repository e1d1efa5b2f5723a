// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): logs in and out of the chat service (the
// in-memory com.tencent.imsdk.v2 stand-in) and holds the app's IExternalProvider.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static Context sAppContext;
    private static IExternalProvider sCallExternal;

    public static void init(Context context) {
        // This keeps only the application context; TUIKit's init also starts the IM SDK.
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, forward(callback));
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(forward(callback));
    }

    /** Hands the chat service's answer on to the kit's callback. */
    private static V2TIMCallback forward(final IUIKitCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        };
    }

    public static void setCallExternal(IExternalProvider provider) {
        sCallExternal = provider;
    }

    /** Null until the app sets one. */
    public static IExternalProvider getCallExternal() {
        return sCallExternal;
    }
}
