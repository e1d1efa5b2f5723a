/*
 * Holds the editable fields of a posted job as seven strings with getters and no setters.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * The editable fields of a posted job. keyword is the comma-joined tags; industry_cate_id the
 * comma-joined industry ids.
 */
public class JobEditDetailBean extends BaseBean {
    private String id;
    /**
     * A single String, so the tags only appear after splitting on commas, unlike JobDetailBean's
     * list of tags.
     */
    private String keyword;
    private String salary;
    private String education;
    private String experience;
    private String job_cate_id;
    /**
     * Several ids share this one String and need splitting before use, while job_cate_id is read
     * as it is.
     */
    private String industry_cate_id;

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSalary() {
        return salary;
    }

    public String getEducation() {
        return education;
    }

    public String getExperience() {
        return experience;
    }

    public String getJob_cate_id() {
        return job_cate_id;
    }

    public String getIndustry_cate_id() {
        return industry_cate_id;
    }
}
