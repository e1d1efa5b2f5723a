/*
 * Pairs an image URL with a navigation URL, both public and unset until filled.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class MainAdWidgetBean extends BaseBean {
    public String navUrl;
    public String imageUrl;
}
