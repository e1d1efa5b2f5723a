/*
 * Reuses SalaryPicker's package-private constructor, so each status becomes a SalaryPickerBean
 * built from the same label twice.
 */
package com.zz.jobapp.widget;

import android.content.Context;

/**
 * Bottom wheel picker for the job-seeking status. The statuses are those the talent filter sends
 * as intention_type; MyWishJobActivity sends and shows the picked value.
 */
public class JobStatusPicker extends SalaryPicker {

    public JobStatusPicker(Context context) {
        super(context, "选择求职状态", "离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑");
    }

}
