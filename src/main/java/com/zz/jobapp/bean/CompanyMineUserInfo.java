/*
 * Holds counters and profile fields; the int counters and flags start at 0, while the string
 * fields start null.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class CompanyMineUserInfo extends BaseBean {
    public int collect_count;
    public int chat_count;
    public int job_count;
    public int interview_count;
    public String company;
    public String avatar;
    public String realname;
    public int is_boss;
    public int is_vip;
    public String vip_end_time;
}
