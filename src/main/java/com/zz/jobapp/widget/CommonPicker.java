/*
 * Fixes CommonTPicker's item type to String, with a formatter that casts each item to its own
 * label. It also adapts its own single-method listener to the generic one.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import java.util.List;

/**
 * Bottom wheel picker over the labels its caller hands it; the picked label is given back as is.
 */
public class CommonPicker extends CommonTPicker<String> {

    public CommonPicker(Context context, List<String> data) {
        super(context, data, item -> (String) item);
    }

    public void setListener(PickerConfirmListener listener) {
        super.setListener(listener::onSure);
    }

    public interface PickerConfirmListener {
        void onSure(String string);
    }

}
