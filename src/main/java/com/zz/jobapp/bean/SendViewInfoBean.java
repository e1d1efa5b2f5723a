/*
 * Carries the sendViewInfo reply: one list of the company's jobs, each held as plain strings with
 * no parsing of salary or time.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The company's jobs to choose from when sending an interview invitation.
 */
public class SendViewInfoBean extends BaseBean {
    /**
     * Null when the reply has no jobs; InviteInterviewActivity checks for that before it searches
     * the list.
     */
    private List<JobsBean> jobs;

    public List<JobsBean> getJobs() {
        return jobs;
    }

    /**
     * One job.
     */
    public static class JobsBean extends BaseBean {
        private String id;
        private String job_name;
        private String salary;
        private String city;
        private String create_time;

        /**
         * A string; the invitation screen matches it as text against the job_id that
         * ChooseJobActivity returns.
         */
        public String getId() {
            return id;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getSalary() {
            return salary;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
