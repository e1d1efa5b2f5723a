/*
 * Holds profile strings; is_vip is an int starting at 0, while vip_end_time stays text.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class InviteDetailBean extends BaseBean {
    public String realname;
    public String mobile;
    public String avatar;
    public int is_vip;
    public String vip_end_time;
    public String id;
    public String create_time;
}
