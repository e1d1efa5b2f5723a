/*
 * Holds the server's job-intention reply for reading only. No code here fills the top-level
 * fields, so their values come from whatever builds the bean from the reply. The one place the app
 * can write is ListBean's job_cate_id setter.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The job seeker's job intentions: how many there are, the job-hunting status text (type) and the
 * list.
 */
public class MyWishJobBean extends BaseBean {
    /**
     * This is a field of its own and is not worked out from list, so code that walks the
     * intentions should use the list itself.
     */
    private int count;
    private String type;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One intention; job_cate_id is set when the user picks another job.
     */
    public static class ListBean extends BaseBean {
        private String id;
        private String occupation;
        private String salary;
        private String status;
        private String job_cate_id;

        public String getId() {
            return id;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getSalary() {
            return salary;
        }

        public String getStatus() {
            return status;
        }

        public String getJob_cate_id() {
            return job_cate_id;
        }

        /**
         * This is the only setter in the bean, so job_cate_id is the one value the app can change
         * after the reply is read.
         */
        public void setJob_cate_id(String job_cate_id) {
            this.job_cate_id = job_cate_id;
        }
    }
}
