// Stand-in for Bigkoo's Android-PickerView: told the date chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view the picker was shown for; null, since it is shown with show(). */
    void onTimeSelect(Date date, View v);
}
