/*
 * Read-only holder of the seven strings of a WeChat Pay order. Nothing here signs or checks them,
 * so they must reach the SDK unchanged for the sign to match.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * The signed WeChat Pay order the server returns, field for field what the WeChat SDK's PayReq
 * needs. The JSON key "package" is a Java keyword, so it lands in packageX.
 */
public class WechatPayBean extends BaseBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as a string, as PayReq takes it, rather than parsed as a number.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
