/*
 * One getter-only row per staff member, with the status code and the job count read as ints.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * One staff member of the company. status: 1 left, 2 awaiting review, 3 rejected, 4 employed;
 * count is the number of open jobs.
 */
public class StaffListBean extends BaseBean {
    private String id;
    private String realname;
    private String job;
    private String avatar;
    /**
     * An int, so a reply without status reads as 0, which is none of the four listed codes.
     */
    private int status;
    private int count;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getJob() {
        return job;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
