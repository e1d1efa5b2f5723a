/*
 * Keeps the signed-in user's session in SPUtils' default store. setLoginInfo saves token, uid,
 * avatar and nickname from a login response, and isLogin treats any non-empty token as signed in.
 * logout blanks those keys along with sex, mobile and the company flag.
 */
package com.zz.jobapp.utils;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.bean.LoginBean;

public class LoginUtils {
    /**
     * info and info.userinfo must be non-null, or a NullPointerException is thrown, possibly after
     * the token has already been written.
     */
    public static void setLoginInfo(LoginBean info) {
        SPUtils.getInstance().put("token", info.token);
        SPUtils.getInstance().put("uid", info.userinfo.id);
        SPUtils.getInstance().put("avatar", info.userinfo.avatar);
        SPUtils.getInstance().put("nickname", info.userinfo.nickname);
    }

    public static String getToken() {
        return SPUtils.getInstance().getString("token", "");
    }
    public static void setToken(String token) {
         SPUtils.getInstance().put("token", token);
    }
    public static void setCompanay(Boolean company) {
        // Stored as 1 or 0, and isCompany counts only 1 as true, so a missing key reads as false.
        // A null argument throws when it is unboxed.
        SPUtils.getInstance().put("is_company", company?1:0);
    }

    public static Boolean isCompany() {
        return (SPUtils.getInstance().getInt("is_company", 0) == 1);
    }

    public static String getUid() {
        return SPUtils.getInstance().getString("uid", "");
    }

    public static Boolean isLogin() {
        return !SPUtils.getInstance().getString("token", "").equals("");
    }

    public static void logout() {
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("nickname", "");
        SPUtils.getInstance().put("avatar", "");
        SPUtils.getInstance().put("sex", "");
        SPUtils.getInstance().put("uid", "");
        SPUtils.getInstance().put("is_company", 0);
        SPUtils.getInstance().put("mobile", "");
    }
}
