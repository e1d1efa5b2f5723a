// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight): the face-capture device is not here.
package com.webank.facelight.process;

public class FaceVerifyStatus {
    /** Verification mode; GRADE picks the liveness check by risk level. */
    public enum Mode {
        /**
         * The SDK's Mode has further values; only GRADE is here.
         */
        GRADE
    }
}
