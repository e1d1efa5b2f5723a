/*
 * A read-only holder for one address: an id, the street address, and province, city and country as
 * separate strings.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * One of the company's work addresses.
 */
public class AddressListBean extends BaseBean {
    /**
     * Every field, the id included, is a String with a getter and no setter, so values are only
     * read after the object is filled.
     */
    private String id;
    private String address;
    private String province;
    private String city;
    private String country;

    public String getId() {
        return id;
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
}
