/*
 * Holds an id, a company_id and an image, all strings.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class CompanyPhotoBean extends BaseBean {
    public String id;
    public String company_id;
    public String image;
}
