/*
 * Builds the server endpoint strings once, when the class loads: it picks a host from the
 * jobapp.server system property while App.DEBUG is set, and appends the path constants to that
 * host.
 */
package com.zz.jobapp;

public class Api {

    public static final String DEFALT_FINAL_IP = "";
    public static final int HTTP_TIME = 10;

    /**
     * 调式地址
     */
    private static final String TEST_IP = System.getProperty("jobapp.server", "http://localhost:8080");


    public static final String FINAL_IP = App.DEBUG ? TEST_IP : DEFALT_FINAL_IP;
    /**
     * With DEBUG true, FINAL_IP and IP both equal TEST_IP; with DEBUG false, IP takes FINAL_IP, so
     * the two always hold the same host.
     */
    public static final String IP = App.DEBUG ? TEST_IP : FINAL_IP;
    public static final String BASE_URL = IP + "/";
    /**
     * 刷脸 faceId 服务地址（未设置时同服务器）
     */
    public static final String FACE_IP = System.getProperty("jobapp.face", IP);
    /**
     * 用户协议 H5 地址
     */
    public static final String H5_AGREEMENT = IP + "/api/login/agreement";
    public static final String JIAFEN_RELEASE = BASE_URL + "index/addPluses";
    public static final String UPLOAD_VIDEO = BASE_URL + "api/login/ajaxUploadVideo ";
    public static final String UPLOAD_IMAGE = BASE_URL + "api/login/ajaxUpload";
    public static final String UPLOAD_IMAGES = BASE_URL + "api/login/ajaxMUpload";


}
