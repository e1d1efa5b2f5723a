/*
 * Holds an id, a name, a pname and a pid, all strings.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class SearchJobListBean extends BaseBean {
    public String id;
    public String name;
    public String pname;
    public String pid;
}
