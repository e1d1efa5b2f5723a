/*
 * Holds the title, text, link, image url and target platform of one share, as a plain bean with a
 * getter and a setter for each field. Nothing is validated on set.
 */
package com.zz.jobapp.utils.share;

/**
 * 分享参数: what a share carries. platform names the target (2 WeChat friend, 3 WeChat moments).
 */
public class ShareParam {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    /**
     * This stays 0 until setPlatform is called, and the string fields stay null until their
     * setters run.
     */
    private int platform;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
