/*
 * Holds one company result as plain string fields read through getters, with its jobs as a list of
 * JobHomeBean rows; field names keep their underscore style and the getters mirror them.
 */
package com.zz.jobapp.adapter;

import com.daofeng.baselibrary.base.BaseBean;
import com.zz.jobapp.bean.JobHomeBean;

import java.util.List;

/**
 * One company found by a company search, with its open jobs.
 */
public class SearchCompanyBean extends BaseBean {
    private String company_id;
    private String company_name;
    private String company_logo;
    private String nature;
    private String scale;
    /**
     * Public as well as returned by getJobs, so callers can read or replace it directly; nothing
     * here assigns it, so it stays null until filled.
     */
    public List<JobHomeBean> jobs;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getNature() {
        return nature;
    }

    public String getScale() {
        return scale;
    }

    public List<JobHomeBean> getJobs() {
        return jobs;
    }
}
