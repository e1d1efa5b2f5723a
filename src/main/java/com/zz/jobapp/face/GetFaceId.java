/*
 * Sends one asynchronous JSON POST and hands the parsed reply to the caller's callback. Nothing
 * here checks the code or retries.
 */
package com.zz.jobapp.face;

import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

/**
 * 获取faceId: posts the order and user data as JSON to the face-id service; the answer carries
 * code ("0" is success), msg and the faceId.
 */
public class GetFaceId {

    public static void requestExec(WeOkHttp myOkHttp, String url, GetFaceIdParam param,
                                   WeReq.Callback<GetFaceIdResponse> callback) {
        // orderNo is sent twice: in the query string exactly as given, and again inside the JSON
        // body with every other field.
        myOkHttp.post(url + "?orderNo=" + param.orderNo)
                .bodyJson(param)
                .execute(GetFaceIdResponse.class, callback);
    }

    /**
     * Its public fields are the JSON keys, so renaming one changes what the service receives.
     */
    public static class GetFaceIdParam {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String nonce;
        public String sign;
        public String name;
        public String idNo;
        /** "1" asks for the liveness check only, with no comparison against the ID photo. */
        public String liveService;
    }

    public static class GetFaceIdResponse {
        public String code;
        public String msg;
        public Result result;
    }

    public static class Result {
        public String faceId;
    }
}
