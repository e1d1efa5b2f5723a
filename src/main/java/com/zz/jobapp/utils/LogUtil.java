/*
 * Thin static wrappers that pass a tag and any number of values to the matching tag-based LogUtils
 * method for each level, plus one for JSON output.
 */
package com.zz.jobapp.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * @Description: Log工具，类似android.util.Log。
 */

public class LogUtil {

    public static void d(String tag,  Object... contents) {
        LogUtils.dTag(tag, contents);
    }

    public static void i( String tag, Object... contents) {
        LogUtils.iTag(tag, contents);
    }

    public static void w(String tag, Object... contents) {
        LogUtils.wTag(tag, contents);
    }

    public static void e(String tag, Object... contents) {
        LogUtils.eTag(tag, contents);
    }

    public static void json( String tag, String jsonFormat) {
        LogUtils.json(tag, jsonFormat);
    }

}
