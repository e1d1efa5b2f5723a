/*
 * Declares no members of its own; an instance is told apart only by its type.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class WechatSuccessEvent extends BaseBean {
}
