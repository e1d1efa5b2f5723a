/*
 * Turns JPush results for tag, tag-check, alias and mobile-number operations into log lines. One
 * lazily created instance is shared by all callers. Each public callback builds its own action
 * name and detail text and hands them to log. log chooses info or error level from the error code.
 */
package com.zz.jobapp.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.blankj.utilcode.util.LogUtils;

/**
 * <p>Describe : 极光推送标签、别名操作结果处理: logs each result with its sequence and error
 * code (0 is success).
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "极光推送";
    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each creating an instance.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The context argument is not read here; only the message's fields are logged.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tags", jPushMessage, "tags=" + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Logs the tag that was checked and the check's state result, as reported by the SDK.
        log("check tag", jPushMessage, "tag=" + jPushMessage.getCheckTag() + " bound=" + jPushMessage.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage, "alias=" + jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage, "mobile=" + jPushMessage.getMobileNumber());
    }

    /**
     * Example: a failed alias call with sequence 3 and error code 1 logs "alias failed, sequence=3
     * errorCode=1 alias=..." at error level; code 0 takes the info branch instead.
     */
    private void log(String action, JPushMessage jPushMessage, String detail) {
        if (jPushMessage.getErrorCode() == 0) {
            LogUtils.iTag(TAG, action + " success, sequence=" + jPushMessage.getSequence() + " " + detail);
        } else {
            LogUtils.eTag(TAG, action + " failed, sequence=" + jPushMessage.getSequence()
                    + " errorCode=" + jPushMessage.getErrorCode() + " " + detail);
        }
    }
}
