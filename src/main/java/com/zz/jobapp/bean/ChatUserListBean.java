package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * Six public string fields, with create_time kept as text rather than a date type, and no
 * behaviour.
 */
public class ChatUserListBean extends BaseBean {
    public String user_id;
    public String text;
    public String nickname;
    public String avatar;
    public String create_time;
    public String staff;
}
