/*
 * Holds ten string fields for one staff record, status included, so nothing here is numeric and
 * every field starts null.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class StaffDetailBean extends BaseBean {
    public String uid;
    public String id;
    public String realname;
    public String memo;
    public String status;
    public String mobile;
    public String avatar;
    public String company;
    public String job;
    public String image;
}
