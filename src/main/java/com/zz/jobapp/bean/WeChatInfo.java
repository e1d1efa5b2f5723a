/*
 * Read-only holder of the profile WeChat returns; nothing here checks or converts the fields.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * The WeChat user profile. sex is 1 for male, 2 for female, 0 unknown.
 */
public class WeChatInfo extends BaseBean {
    private String openid;
    private String nickname;
    private String headimgurl;
    /**
     * An int, so a missing value reads as 0, the unknown case.
     */
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
