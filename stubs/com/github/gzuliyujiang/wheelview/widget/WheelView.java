// Stand-in for gzu-liyujiang's WheelView: a scrolling wheel (Android's NumberPicker) choosing one item of
// a list, each shown through the WheelFormatter (toString without one).
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends NumberPicker, so NumberPicker's own methods such as setValue can be called on
 * it, unlike the library's WheelView, which is a View that draws its own wheel.
 */
public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        showData(getValue());
    }

    /** Shows the items with the first one selected. */
    public void setData(List<?> data) {
        this.data = data;
        showData(0);
    }

    public void setDefaultPosition(int position) {
        setValue(position);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /** The selected item, or null when the wheel has none. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(getValue());
    }

    private void showData(int position) {
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            texts[i] = formatter != null ? formatter.formatItem(item) : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.min(position, texts.length - 1));
    }
}
