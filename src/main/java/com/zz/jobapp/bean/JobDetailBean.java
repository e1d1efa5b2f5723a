/*
 * A flat, read-only holder for one job. It carries the ids of the job, company and sender, job and
 * company text fields, the recruiter's name and avatar, three int flags and a tag list. Nothing is
 * computed here, and each getter returns its field as stored.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * One job as the job detail screens show it. status and the is_ flags are ints (1 = yes); lat and
 * lng are decimal strings; keyword holds the job's tags.
 */
public class JobDetailBean extends BaseBean {
    private String id;
    private String company_id;
    /**
     * send_uid is a string id kept apart from company_id, so the two are never filled from one
     * another here.
     */
    private String send_uid;
    private String company_name;
    private String job_name;
    private String send_job;
    /**
     * status is an int like is_send and is_collect, so any of the three reads as 0 when absent.
     */
    private int status;
    private String area;
    private String avatar;
    private String company_logo;
    private String company_nature;
    private String company_scale;
    private String desc;
    private String education;
    private String experience;
    private int is_send;
    private int is_collect;
    /**
     * A list of tags, unlike JobEditDetailBean, where keyword is a single comma-joined String.
     */
    private List<String> keyword;
    /**
     * lat and lng are strings that must be parsed, turning "30.5" into 30.5, before map use; a
     * null makes Double.parseDouble throw.
     */
    private String lat;
    private String lng;
    private String realname;
    /**
     * Salary is text, not a number, so it is used as given and never computed.
     */
    private String salary;
    private String address;

    public String getId() {
        return id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getSend_uid() {
        return send_uid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getSend_job() {
        return send_job;
    }

    public int getStatus() {
        return status;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getCompany_nature() {
        return company_nature;
    }

    public String getCompany_scale() {
        return company_scale;
    }

    public String getDesc() {
        return desc;
    }

    public String getEducation() {
        return education;
    }

    public String getExperience() {
        return experience;
    }

    public int getIs_send() {
        return is_send;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRealname() {
        return realname;
    }

    public String getSalary() {
        return salary;
    }

    public String getAddress() {
        return address;
    }
}
