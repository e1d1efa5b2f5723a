/*
 * Holds verification result strings plus a Boolean success that is null, not false, until
 * assigned.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class VerifyUserBean extends BaseBean {
    public String sign;
    public String orderNo;
    public String faceId;
    public String bizSeqNo;
    public String transactionTime;
    public String uid;
    public Boolean success;
}
