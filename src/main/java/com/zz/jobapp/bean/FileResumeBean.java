/*
 * Holds one file record; size and create_time are kept as strings, not numbers or dates.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class FileResumeBean extends BaseBean {
    public String id;
    public String uid;
    public String file;
    public String name;
    public String size;
    public String create_time;
}
