/*
 * Holds a whole resume: a few profile fields, the intention list typed as MyWishJobBean.ListBean,
 * and four nested entry lists. Only the four entry lists have setters, so code can put in lists
 * fetched by other requests while the profile fields stay read-only. Of the nested holders, only
 * ExpBean has setters of its own, for its two category ids.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The job seeker's whole resume. The nested types are also the rows of the separate list requests
 * and of TalentDetailBean. The lists are null until set.
 */
public class MyResumeBean extends BaseBean {
    private String realname;
    private String avatar;
    /**
     * age and work_year read as 0 when absent, which looks the same as a real zero.
     */
    private int age;
    private int work_year;
    private String advantage;
    /**
     * Reuses MyWishJobBean.ListBean instead of a nested type, and unlike the four lists below it
     * has no setter.
     */
    private List<MyWishJobBean.ListBean> intention;
    private List<ExpBean> exp;
    private List<ProjectBean> project;
    private List<EducationBean> education;
    private List<PicBean> pic;

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getWork_year() {
        return work_year;
    }

    public String getAdvantage() {
        return advantage;
    }

    public List<MyWishJobBean.ListBean> getIntention() {
        return intention;
    }

    public List<ExpBean> getExp() {
        return exp;
    }

    /**
     * Stores the given reference as it is, not a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setExp(List<ExpBean> exp) {
        this.exp = exp;
    }

    public List<ProjectBean> getProject() {
        return project;
    }

    /**
     * Stores the reference as given, the same as setExp.
     */
    public void setProject(List<ProjectBean> project) {
        this.project = project;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    /**
     * Stores the reference as given, the same as setExp.
     */
    public void setEducation(List<EducationBean> education) {
        this.education = education;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    /**
     * Stores the reference as given, the same as setExp.
     */
    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    /**
     * One work experience. is_hide is 1 when the entry is hidden from that company; the two cate
     * ids are set when the user picks a new job or industry.
     */
    public static class ExpBean extends BaseBean {
        private String id;
        private String company;
        /**
         * industry and occupation are strings kept apart from the two cate ids, so setting an id
         * leaves them unchanged.
         */
        private String industry;
        private String occupation;
        private String department;
        /**
         * Both dates are strings, so comparing or sorting them needs parsing first.
         */
        private String start_date;
        private String end_date;
        private String work_content;
        /**
         * An int that reads as 0 when absent.
         */
        private int is_hide;
        private String job_cate_id;
        private String industry_cate_id;

        public String getId() {
            return id;
        }

        public String getCompany() {
            return company;
        }

        public String getIndustry() {
            return industry;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getDepartment() {
            return department;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getWork_content() {
            return work_content;
        }

        public int getIs_hide() {
            return is_hide;
        }

        public String getJob_cate_id() {
            return job_cate_id;
        }

        /**
         * Only the id changes; occupation keeps its old text.
         */
        public void setJob_cate_id(String job_cate_id) {
            this.job_cate_id = job_cate_id;
        }

        public String getIndustry_cate_id() {
            return industry_cate_id;
        }

        /**
         * Only the id changes; industry keeps its old text.
         */
        public void setIndustry_cate_id(String industry_cate_id) {
            this.industry_cate_id = industry_cate_id;
        }
    }

    /**
     * One school entry.
     */
    public static class EducationBean extends BaseBean {
        private String id;
        private String school;
        private String major;
        /**
         * A String inside one school entry, separate from the outer education list of the same
         * name.
         */
        private String education;
        private String start_date;
        private String end_date;
        private String desc;

        public String getId() {
            return id;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getEducation() {
            return education;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * One project entry.
     */
    public static class ProjectBean extends BaseBean {
        private String id;
        private String name;
        private String role;
        private String start_date;
        private String end_date;
        private String desc;
        /**
         * A second free-text field next to desc, and both are returned exactly as stored.
         */
        private String desc2;
        /**
         * A plain String that this class never checks or opens.
         */
        private String link;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getDesc() {
            return desc;
        }

        public String getDesc2() {
            return desc2;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * One certificate: its name (may be null) and image URL.
     */
    public static class PicBean extends BaseBean {
        /**
         * The id is a String, like the other entry ids.
         */
        private String id;
        private String name;
        /**
         * A String that nothing here loads or checks.
         */
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
