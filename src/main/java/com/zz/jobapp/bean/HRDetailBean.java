/*
 * Holds a sender's profile strings plus a jobs list of JobHomeBean entries that stays null until
 * assigned.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class HRDetailBean extends BaseBean {
    public String send_job;
    public String realname;
    public String avatar;
    public String company_name;
    public List<JobHomeBean> jobs;
}
