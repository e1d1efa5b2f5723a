package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * Four string fields, with is_company kept as text, not a boolean.
 */
public class CommonMsgBean extends BaseBean {
    public String id;
    public String is_company;
    public String content;
    public String uid;
}
