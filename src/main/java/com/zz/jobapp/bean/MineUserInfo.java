/*
 * Holds the seeker's profile strings and six int counters, all read through getters only; nothing
 * is derived in this class.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * The job seeker's own profile and counters. sex is 1 for male; file_status is 1 when an
 * attachment resume exists; is_hide is the resume-hiding flag.
 */
public class MineUserInfo extends BaseBean {
    private String realname;
    private String avatar;
    private String intention;
    /**
     * Any value other than 1, including the 0 read when absent, is not told apart here.
     */
    private int sex;
    private String work_time;
    private String wechat_num;
    private String mobile;
    /**
     * Kept as a String, not a date type, so any age calculation must parse it first.
     */
    private String birthday;
    private String email;
    /**
     * The counters are stored values, not counted here, and each reads as 0 when absent.
     */
    private int chat_count;
    private int send_count;
    private int interview_count;
    private int view_count;
    private int collect_count;
    /**
     * file_status and is_hide are ints, so a missing value reads as 0.
     */
    private int file_status;
    private int is_hide;

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntention() {
        return intention;
    }

    public int getSex() {
        return sex;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getWechat_num() {
        return wechat_num;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public int getChat_count() {
        return chat_count;
    }

    public int getSend_count() {
        return send_count;
    }

    public int getInterview_count() {
        return interview_count;
    }

    public int getView_count() {
        return view_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public int getFile_status() {
        return file_status;
    }

    public int getIs_hide() {
        return is_hide;
    }
}
