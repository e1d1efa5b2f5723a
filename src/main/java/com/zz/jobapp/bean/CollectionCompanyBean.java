package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

/**
 * Holds six string fields for one company entry, all null until assigned.
 */
public class CollectionCompanyBean extends BaseBean {
    public String id;
    public String logo;
    public String name;
    public String scale;
    public String nature;
    public String address;
}
