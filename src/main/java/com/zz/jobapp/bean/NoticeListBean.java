/*
 * Holds one notice's six string fields, with type and create_time kept as text, and no behaviour.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class NoticeListBean extends BaseBean {
    public String id;
    public String uid;
    public String title;
    public String type;
    public String content;
    public String create_time;
}
