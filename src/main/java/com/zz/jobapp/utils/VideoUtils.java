/*
 * Treats a URL as video only when it ends in lowercase .mp4 or .avi, and a null url throws.
 */
package com.zz.jobapp.utils;

public class VideoUtils {

    public static Boolean isVideo(String url) {
        return url.endsWith(".mp4") || url.endsWith(".avi");
    }
}
