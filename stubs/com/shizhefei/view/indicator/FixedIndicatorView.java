// Stand-in for the shizhefei ViewPagerIndicator library: a tab strip whose tabs all fit in its width.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    /** Every tab gets the same width. */
    public static final int SPLITMETHOD_EQUALS = 0;
    /** Tabs keep their own width and share what is left over. */
    public static final int SPLITMETHOD_WEIGHT = 1;
    /** Tabs keep their own width. */
    public static final int SPLITMETHOD_WRAP = 2;

    private int splitMethod = SPLITMETHOD_EQUALS;
    private OnTransitionTextListener transitionListener;
    private int current = -1;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        setCurrentItem(current);
    }

    @Override
    public void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, final OnItemSelectListener listener) {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, i < old.size() ? old.get(i) : null, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(position);
                }
            });
            addView(tab, tabParams());
        }
        current = -1;
    }

    @Override
    public void setCurrentItem(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (transitionListener != null) {
                // Here a tab switches between selected and unselected all at once. The library's
                // indicator instead blends tab text color and size step by step as the pager
                // scrolls between tabs.
                transitionListener.onTransition(tab, i == position);
            }
        }
    }

    private LayoutParams tabParams() {
        switch (splitMethod) {
            case SPLITMETHOD_WEIGHT:
                return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            case SPLITMETHOD_WRAP:
                return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            default:
                return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
    }
}
