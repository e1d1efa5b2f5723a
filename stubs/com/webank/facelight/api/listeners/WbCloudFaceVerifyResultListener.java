// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight): the face-capture device is not here.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

/** Receives the outcome of a face verification. */
public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
