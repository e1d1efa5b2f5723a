/*
 * Groups two lists, companies as CollectionCompanyBean and jobs as JobHomeBean, both null until
 * assigned.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class MyCollectionBean extends BaseBean {
    public List<CollectionCompanyBean> company;
    public List<JobHomeBean> jobs;
}
