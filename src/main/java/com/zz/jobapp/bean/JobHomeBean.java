/*
 * Holds one job listing's fields; most are strings, while view_count, is_view, is_reco and is_hot
 * are ints that start at 0.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class JobHomeBean extends BaseBean {
    public String id;
    public String company_id;
    public String job_name;
    public String salary;
    public String company_name;
    public String scale;
    public String send_job;
    public String send_realname;
    public String send_avatar;
    public int view_count;
    public int is_view;
    public String create_time;
    public String nature;
    public String name;
    public String ppname;
    public String pname;
    public String education;
    public String experience;
    /**
     * Location is split across country, province and city strings rather than held as one value.
     */
    public String country;
    public String province;
    public String city;
    public int is_reco;
    public int is_hot;
}
