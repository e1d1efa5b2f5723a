/*
 * The child list holds the same type, so instances can nest into a tree.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

import java.util.List;

public class JobCateBean extends BaseBean {
    public String id;
    public String name;
    public List<JobCateBean> child;
}
