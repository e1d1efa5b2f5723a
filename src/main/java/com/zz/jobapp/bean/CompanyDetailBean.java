/*
 * A read-only holder for one company screen. It holds flat profile strings, registration fields
 * prefixed b_, map coordinates as strings, and three lists: image URLs, JobHomeBean jobs and
 * nested StaffBean rows. CompanyEditBean carries many of the same fields but types welfare and
 * time_str as lists, so values cannot move between the two without conversion.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * A company as the seeker sees it: profile, business registration, photo and video URLs (images),
 * open jobs and the staff who recruit. welfare and time_str are display strings here; is_collect
 * is 1 when the user has collected the company.
 */
public class CompanyDetailBean extends BaseBean {
    private String id;
    private String name;
    private String logo;
    private String address;
    private String desc;
    private String industry;
    private String nature;
    private String scale;
    /**
     * All four b_ fields are strings, b_amount and b_time included, so any number or date
     * formatting is left to the code that shows them.
     */
    private String b_name;
    private String b_legal;
    private String b_amount;
    private String b_time;
    private String website;
    private String welfare;
    private String time_str;
    /**
     * An int that reads as 0 (not collected) when absent.
     */
    private int is_collect;
    /**
     * lat and lng are strings and need parsing before map use; a null value makes
     * Double.parseDouble throw a NullPointerException.
     */
    private String lat;
    private String lng;
    /**
     * Photos and videos share one list of strings, and nothing in this class marks which entry is
     * which kind.
     */
    private List<String> images;
    /**
     * Reuses JobHomeBean, the same job row type that SearchCompanyBean holds.
     */
    private List<JobHomeBean> jobs;
    private List<StaffBean> staff;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getIndustry() {
        return industry;
    }

    public String getNature() {
        return nature;
    }

    public String getScale() {
        return scale;
    }

    public String getB_name() {
        return b_name;
    }

    public String getB_legal() {
        return b_legal;
    }

    public String getB_amount() {
        return b_amount;
    }

    public String getB_time() {
        return b_time;
    }

    public String getWebsite() {
        return website;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getTime_str() {
        return time_str;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<String> getImages() {
        return images;
    }

    public List<JobHomeBean> getJobs() {
        return jobs;
    }

    public List<StaffBean> getStaff() {
        return staff;
    }

    /**
     * One recruiter of the company.
     */
    public static class StaffBean extends BaseBean {
        private String avatar;
        private String realname;
        private String job;
        /**
         * uid and company_id are strings like the other ids in these beans, so they are compared
         * as text, not numbers.
         */
        private String uid;
        private String company_id;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getJob() {
            return job;
        }

        public String getUid() {
            return uid;
        }

        public String getCompany_id() {
            return company_id;
        }
    }
}
