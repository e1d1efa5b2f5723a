// Stand-in for the shizhefei ViewPagerIndicator library: a tab strip that scrolls sideways when its tabs
// are wider than it, and keeps the selected tab in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new FixedIndicatorView(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setSplitAuto(true);
    }

    /**
     * With true, tabs narrower in total than the strip are stretched to fill it; with false they
     * keep their own widths, packed from the start.
     */
    public void setSplitAuto(boolean splitAuto) {
        setFillViewport(splitAuto);
        tabs.setSplitMethod(splitAuto ? FixedIndicatorView.SPLITMETHOD_WEIGHT : FixedIndicatorView.SPLITMETHOD_WRAP);
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        tabs.setOnTransitionListener(listener);
    }

    @Override
    public void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, OnItemSelectListener listener) {
        tabs.setTabs(adapter, listener);
    }

    @Override
    public void setCurrentItem(final int position) {
        tabs.setCurrentItem(position);
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabs.getChildAt(position);
                if (tab != null) {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }
}
