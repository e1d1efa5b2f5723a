/*
 * Holds the company's own data for editing as flat strings plus three string lists, read through
 * getters with no setters. Unlike CompanyDetailBean it splits the location into province, city and
 * country and names the industry industry_cate. It also carries no id, coordinates, jobs or staff.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The own company as its editing screens load it. welfare and time_str are lists of tags here, and
 * images holds photo and video URLs.
 */
public class CompanyEditBean extends BaseBean {
    private String name;
    private String logo;
    private String address;
    private String province;
    private String city;
    private String country;
    private String desc;
    private String nature;
    private String scale;
    /**
     * A String like the other fields, and nothing in this class parses it.
     */
    private String industry_cate;
    private String b_name;
    private String b_legal;
    private String b_amount;
    private String b_time;
    private String website;
    /**
     * welfare and time_str are lists here but strings in CompanyDetailBean, so copying between the
     * two needs a join or a split.
     */
    private List<String> welfare;
    private List<String> time_str;
    /**
     * Null until filled, so code that loops over it needs a null check.
     */
    private List<String> images;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDesc() {
        return desc;
    }

    public String getNature() {
        return nature;
    }

    public String getScale() {
        return scale;
    }

    public String getIndustry_cate() {
        return industry_cate;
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

    public List<String> getWelfare() {
        return welfare;
    }

    public List<String> getTime_str() {
        return time_str;
    }

    public List<String> getImages() {
        return images;
    }
}
