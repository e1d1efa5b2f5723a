/*
 * Carries two Boolean flags that start false and a MessageInfo from the Tencent IM UI kit, which
 * is null until set.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class SendEvent extends BaseBean {
    public Boolean sendMobile = false;
    public Boolean sendWechat = false;
    public MessageInfo messageInfo;
}
