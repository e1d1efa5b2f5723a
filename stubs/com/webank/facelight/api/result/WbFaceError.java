// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight): the face-capture device is not here.
package com.webank.facelight.api.result;

/** Why a login or a verification failed: domain, code, description and reason. */
public class WbFaceError {
    /** The input data given to the SDK is wrong. */
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    /** Face capture on the device failed. */
    public static final String WBFaceErrorDomainNativeProcess = "WBFaceErrorDomainNativeProcess";
    /** The server's face comparison failed. */
    public static final String WBFaceErrorDomainCompareServer = "WBFaceErrorDomainCompareServer";

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
