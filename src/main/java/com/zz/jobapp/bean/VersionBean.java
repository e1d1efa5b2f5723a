/*
 * Holds a download url, with version_code as an int and version_name as text.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class VersionBean extends BaseBean {
    public String url;
    public int version_code;
    public String version_name;
}
