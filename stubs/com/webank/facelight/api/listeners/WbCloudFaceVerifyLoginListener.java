// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight): the face-capture device is not here.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

/** Answer of the SDK's login, which checks the input data. */
public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
