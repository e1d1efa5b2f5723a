/*
 * Holds user profile strings; is_verify and is_boss are ints that read 0 until assigned.
 */
package com.zz.jobapp.bean;

import com.daofeng.baselibrary.base.BaseBean;

public class LoginUserInfo extends BaseBean {
    public String id;
    public String nickname;
    public String mobile;
    public String avatar;
    public String realname;
    public int is_verify;
    public int is_boss;
}
