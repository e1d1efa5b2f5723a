/*
 * A flat, getter-only holder of six profile strings, with no checks or formatting. Any of them is
 * null when the reply leaves it out.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * The logged-in staff member's own profile.
 */
public class StaffInfoBean extends BaseBean {
    private String realname;
    private String avatar;
    private String mobile;
    private String email;
    private String company;
    private String job;

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }
}
