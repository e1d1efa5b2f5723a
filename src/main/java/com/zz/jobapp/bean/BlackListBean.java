/*
 * Plain holder of three public string fields, each null until assigned, with no behaviour.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class BlackListBean extends BaseBean {
    public String black_uid;
    public String avatar;
    public String nickname;
}
