/*
 * Holds status fields; status and stauts are separate ints, so setting one leaves the other
 * unchanged.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class CompanyStatusBean extends BaseBean {
    public int status;
    public int stauts;
    public String company_name;
    public String memo;
    public String image;
}
