/*
 * Holds a talent's profile behind private fields, each with one getter and one setter, so callers
 * read and write only through these methods. Scalars cover identity, flags and counts, while the
 * five lists reuse nested record types from MyWishJobBean and MyResumeBean. Nothing is validated
 * or copied: setters store whatever they receive, including null, and getters hand it straight
 * back.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class TalentDetailBean extends BaseBean {
    private String job_id;
    private String uid;
    /**
     * is_chat and is_collect are ints, not booleans, and read 0 until setIs_chat or setIs_collect
     * assigns them.
     */
    private int is_chat;
    private int is_collect;
    private String realname;
    private String avatar;
    /**
     * work_year and age are ints here, whereas TalentListBean keeps work_year as a string.
     */
    private int work_year;
    private int age;
    private String advantage;
    private String intention_type;
    /**
     * The list fields start null, so a caller must check for null before iterating any list
     * getter's result.
     */
    private List<MyWishJobBean.ListBean> intention;
    private List<MyResumeBean.ExpBean> exp;
    private List<MyResumeBean.ProjectBean> project;
    private List<MyResumeBean.EducationBean> education;
    private List<MyResumeBean.PicBean> pic;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(int is_chat) {
        this.is_chat = is_chat;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getWork_year() {
        return work_year;
    }

    public void setWork_year(int work_year) {
        this.work_year = work_year;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getIntention_type() {
        return intention_type;
    }

    public void setIntention_type(String intention_type) {
        this.intention_type = intention_type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<MyWishJobBean.ListBean> getIntention() {
        return intention;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up in getIntention.
     */
    public void setIntention(List<MyWishJobBean.ListBean> intention) {
        this.intention = intention;
    }

    public List<MyResumeBean.ExpBean> getExp() {
        return exp;
    }

    public void setExp(List<MyResumeBean.ExpBean> exp) {
        this.exp = exp;
    }

    public List<MyResumeBean.ProjectBean> getProject() {
        return project;
    }

    public void setProject(List<MyResumeBean.ProjectBean> project) {
        this.project = project;
    }

    public List<MyResumeBean.EducationBean> getEducation() {
        return education;
    }

    public void setEducation(List<MyResumeBean.EducationBean> education) {
        this.education = education;
    }

    public List<MyResumeBean.PicBean> getPic() {
        return pic;
    }

    public void setPic(List<MyResumeBean.PicBean> pic) {
        this.pic = pic;
    }
}
