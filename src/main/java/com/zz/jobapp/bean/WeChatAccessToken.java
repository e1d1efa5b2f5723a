/*
 * Read-only holder of WeChat's token reply.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * WeChat's OAuth token reply; errcode is 0 on success.
 */
public class WeChatAccessToken extends BaseBean {
    /**
     * An int, so a reply without errcode reads as 0, the same as success.
     */
    private int errcode;
    private String access_token;
    private String openid;

    public int getErrcode() {
        return errcode;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
