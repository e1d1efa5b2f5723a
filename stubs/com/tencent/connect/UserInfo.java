// Stand-in for the QQ open SDK (com.tencent.connect): QQ sign-in and share, with no QQ app on this device.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** The signed-in QQ user's profile, which only a valid QQ session can read. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        // This stub always calls onError and never onComplete; the QQ SDK fetches the profile and
        // passes it to onComplete.
        listener.onError(new UiError(-1, "获取QQ用户信息失败", token != null && token.isSessionValid()
                ? "getUserInfo: the QQ service cannot be reached" : "getUserInfo: no valid QQ session"));
    }
}
