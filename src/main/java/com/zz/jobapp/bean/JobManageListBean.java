/*
 * Holds one managed job's text fields; status is the only int and starts at 0.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class JobManageListBean extends BaseBean {
    public String id;
    public String job_name;
    public String salary;
    public String address;
    public String education;
    public String memo;
    public String experience;
    public int status;
}
