/*
 * Holds a token, an int page_code and a nested LoginUserInfo that is null until set.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class LoginBean extends BaseBean {
    public String token;
    public int page_code;
    public LoginUserInfo userinfo;
}
