/*
 * Plain holder of an id and a name, both strings.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class CateListBean extends BaseBean {
    public String id;
    public String name;
}
