/*
 * Mutable holder of public fields for one custom chat message: a type tag plus job view, contact
 * sharing, file, acceptance status and location details. The two visibility flags start at 0 until
 * set.
 */
package com.tencent.qcloud.tim.uikit;

public class CustomTUIkitMessage {
    public String type;

    public String viewId;
    public String jobName;
    public String jobCateId;
    public String viewTime;

    public int wechatSee = 0;
    public String wechatNum;

    public int mobileSee = 0;
    public String fileId;
    public String mobile;

    public String fileName;//文件名称
    public String fileUrl;//文件URL

    public int acceptStatus;

    public String userId;//userID
    public String lat;
    public String lng;
    public String address;
}
