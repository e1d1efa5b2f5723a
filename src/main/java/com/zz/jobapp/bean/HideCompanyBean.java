/*
 * Plain holder of an id and a company name, both strings.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class HideCompanyBean extends BaseBean {
    public String id;
    public String company;
}
