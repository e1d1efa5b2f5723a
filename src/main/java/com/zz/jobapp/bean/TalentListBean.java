/*
 * Holds one talent row as strings plus a keywords list; is_view is the only int and is set to 0
 * explicitly.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class TalentListBean extends BaseBean {
    public int is_view = 0;
    public String uid;
    public String job_cate_id;
    public String job_name;
    public String sex;
    public String education;
    public String realname;
    public String salary;
    public String work_year;
    public String advantage;
    public String create_time;
    public String avatar;
    public String staff;
    public List<String> keywords;
}
