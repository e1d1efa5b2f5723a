/*
 * Wraps a single public list of image strings, null until populated.
 */
package com.zz.jobapp.bean;

import java.util.List;

public class UploadFileBean {

    /**
     * images : []
     */

    public List<String> images;
}
