// Stand-in for the QQ open SDK (com.tencent.tauth): QQ sign-in and share, with no QQ app on this device.
package com.tencent.tauth;

/** Answer of a QQ request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
