// Stand-in for the shizhefei ViewPagerIndicator library: what a tab strip offers to IndicatorViewPager.
package com.shizhefei.view.indicator;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public interface Indicator {

    void setOnTransitionListener(OnTransitionTextListener listener);

    /** Builds one tab per page from the adapter; a click on tab i calls the listener with i. */
    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, OnItemSelectListener listener);

    /** Marks the tab at the position as selected and every other tab as not. */
    void setCurrentItem(int position);

    interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
