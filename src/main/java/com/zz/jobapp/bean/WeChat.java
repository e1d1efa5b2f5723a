/*
 * Built with only a code and a message; on success the profile is attached afterwards through
 * setChatInfo, so a receiver should check the code before reading it.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * EventBus event with the outcome of a WeChat login: code 0 and the user's profile on success,
 * otherwise a non-zero code and a message.
 */
public class WeChat extends BaseBean {
    private int code;
    private String errorMsg;
    /**
     * Null until setChatInfo runs.
     */
    private WeChatInfo chatInfo;

    public WeChat(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public WeChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(WeChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }
}
