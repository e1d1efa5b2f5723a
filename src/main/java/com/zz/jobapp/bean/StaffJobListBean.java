/*
 * Holds nine string fields for one job row, status included; unlike JobManageListBean, status here
 * is text rather than an int.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class StaffJobListBean extends BaseBean {
    public String id;
    public String job_name;
    public String salary;
    public String status;
    public String education;
    public String experience;
    public String country;
    public String province;
    public String city;
}
