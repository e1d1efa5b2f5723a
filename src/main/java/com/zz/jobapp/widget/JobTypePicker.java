/*
 * Passes three fixed labels to CommonPicker and sets the title. Callers listen through
 * CommonPicker's String listener.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import java.util.Arrays;

/**
 * Bottom wheel picker for the kind of work wanted. The picked label is what the callers show and
 * send as the intention status or job_type.
 */
public class JobTypePicker extends CommonPicker {

    public JobTypePicker(Context context) {
        super(context, Arrays.asList("全职", "兼职", "实习"));
        setTitle("选择求职类型");
    }

}
