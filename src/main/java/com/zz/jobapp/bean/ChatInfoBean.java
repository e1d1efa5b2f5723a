/*
 * Groups two ContactBean sides, one JobBean and the no_match flag, all read-only through getters.
 * Company and user share one type, so the same code can show either side.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * The card above a chat: the job talked about, and the contact details of both sides (company and
 * user). no_match is 1 when the peer has been marked unsuitable.
 */
public class ChatInfoBean extends BaseBean {
    /**
     * An int, so a missing value reads as 0, meaning not marked.
     */
    private int no_match;
    private ContactBean company;
    private ContactBean user;
    private JobBean job;

    public int getNo_match() {
        return no_match;
    }

    public ContactBean getCompany() {
        return company;
    }

    public ContactBean getUser() {
        return user;
    }

    public JobBean getJob() {
        return job;
    }

    /**
     * One side of the chat.
     */
    public static class ContactBean extends BaseBean {
        /**
         * The three contact fields are plain strings, kept as text and not parsed here.
         */
        private String name;
        private String mobile;
        private String wechat_num;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechat_num() {
            return wechat_num;
        }
    }

    /**
     * The job and the recruiter who posted it.
     */
    public static class JobBean extends BaseBean {
        /**
         * Job fields (name, salary, experience, education, city, country) sit beside the avatar,
         * realname and job fields of the recruiter. job stands apart from job_name, matching the
         * layout of CompanyDetailBean.StaffBean.
         */
        private String job_name;
        private String salary;
        private String experience;
        private String education;
        private String avatar;
        private String realname;
        private String job;
        /**
         * A String kept as received; no time is parsed in this class.
         */
        private String chat_time;
        private String city;
        private String country;

        public String getJob_name() {
            return job_name;
        }

        public String getSalary() {
            return salary;
        }

        public String getExperience() {
            return experience;
        }

        public String getEducation() {
            return education;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getJob() {
            return job;
        }

        public String getChat_time() {
            return chat_time;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }
}
