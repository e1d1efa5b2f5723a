/*
 * Holds four string fields used together for one share payload.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class ShareBean extends BaseBean {
    public String url;
    public String logo_url;
    public String image;
    public String content;
}
