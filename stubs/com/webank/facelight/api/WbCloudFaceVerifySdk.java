// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight): the face-capture device is not here.
package com.webank.facelight.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Face verification. Login checks the input data; a verification needs the camera permission as
 * Android reports it, and then passes with the sign that the login was handed.
 */
public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";
    public static final String COMPARE_TYPE = "compareType";

    private static final WbCloudFaceVerifySdk instance = new WbCloudFaceVerifySdk();
    private String orderNo;
    private String sign;

    public static WbCloudFaceVerifySdk getInstance() {
        return instance;
    }

    /** What one verification needs, handed over in the bundle under {@link #INPUT_DATA}. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    /**
     * This login only checks that every InputData field is non-empty and ignores the context. The
     * failure reason names the first empty field, and a missing InputData fails as if "inputData"
     * were empty. In the SDK, login goes to its server.
     */
    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        InputData in = (InputData) data.getSerializable(INPUT_DATA);
        if (in == null) {
            login(null, null, "inputData", listener);
            return;
        }
        login(in.agreementNo, in.openApiSign, firstEmpty("faceId", in.faceId, "orderNo", in.agreementNo, "appId", in.openApiAppId,
                "version", in.openApiAppVersion, "nonce", in.openApiNonce, "userId", in.openApiUserId,
                "sign", in.openApiSign, "verifyMode", in.verifyMode == null ? null : in.verifyMode.name(),
                "keyLicence", in.keyLicence), listener);
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        login(data.getString("agreementNo"), data.getString("openApiSign"), firstEmpty("faceId", data.getString("faceId"),
                "agreementNo", data.getString("agreementNo"), "openApiAppId", data.getString("openApiAppId"),
                "openApiAppVersion", data.getString("openApiAppVersion"), "openApiNonce", data.getString("openApiNonce"),
                "openApiUserId", data.getString("openApiUserId"), "openApiSign", data.getString("openApiSign")), listener);
    }

    /**
     * No face is captured here, unlike the SDK, which opens its camera screen. The result passes
     * whenever a login succeeded and CAMERA is granted. It carries the sign handed to that login
     * and leaves liveRate and similarity null.
     */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceError error = null;
        if (orderNo == null) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "NOT_LOGGED_IN", "未登录刷脸sdk",
                    "startWbFaceVerifySdk before a successful login");
        } else if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess, "NO_CAMERA_PERMISSION", "没有相机权限",
                    "order " + orderNo + ": the camera permission is not granted");
        }
        orderNo = null;
        listener.onFinish(new WbFaceVerifyResult(error == null, error == null ? sign : null, null, null, error));
    }

    private void login(String order, String sign, String missing, WbCloudFaceVerifyLoginListener listener) {
        this.sign = sign;
        if (missing != null) {
            orderNo = null;
            listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "EMPTY_PARAM", "传入参数有误",
                    missing + " is empty"));
        } else {
            orderNo = order;
            listener.onLoginSuccess();
        }
    }

    /** The first name in name/value pairs whose value is empty, or null when all are set. */
    private static String firstEmpty(String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (TextUtils.isEmpty(namesAndValues[i + 1])) {
                return namesAndValues[i];
            }
        }
        return null;
    }
}
