/*
 * Holds process-wide static state: mutable location and home-page filter values that any code may
 * read or overwrite, fixed third-party app keys, and string keys for the notice message and voice
 * booleans.
 */
package com.zz.jobapp;

public class Constant {

    public static String lng;
    public static String lat;

    //腾讯相关
    public static final String WX_APP_ID = "";
    public static final String WX_APP_SECRET = "";
    public static final String QQ_APP_ID = "";
    /**
     * 首页职位筛选相关
     */
    public static String provinceParam;
    public static String cityParam;
    public static String countryParam;

    public static final String NOTICE_MSG = "notice_msg_boolean";
    public static final String NOTICE_VOICE = "notice_voice_boolean";

}
