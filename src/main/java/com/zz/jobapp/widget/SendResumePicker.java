/*
 * Offers the two apply choices, online resume or attachment resume, as a fixed two-item list on
 * CommonPicker, and titles the sheet for choosing how to send.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import java.util.Arrays;

/**
 * Bottom wheel picker for how to apply for a job: with the online resume or with an attached one.
 * JobDetailActivity applies only for the online resume.
 */
public class SendResumePicker extends CommonPicker {

    public SendResumePicker(Context context) {
        super(context, Arrays.asList("在线简历", "附件简历"));
        setTitle("选择投递方式");
    }

}
