/*
 * Two-tab container whose tab strip and swipeable pager are set up only when the fragment first
 * becomes visible. onFirstUserVisible styles the ScrollIndicatorView and links it to the
 * SViewPager through an IndicatorViewPager. The TabAdapter supplies a text tab view and a child
 * fragment for each position: MessageCompanyListFragment at 0 and MessageHudongFragment at 1. The
 * pages are created through getChildFragmentManager, so they are nested inside this fragment.
 */
package com.zz.jobapp.mvp2.message;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

import butterknife.BindView;

public class MessageCompanyFragment extends LazyMvpFragment {
    @BindView(R.id.scroll_indicator)
    ScrollIndicatorView scrollIndicator;
    @BindView(R.id.svier_pager)
    SViewPager svierPager;
    /**
     * Pairs the indicator with the pager; it stays null until onFirstUserVisible runs.
     */
    IndicatorViewPager indicatorViewPager;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    protected void onUserVisible() {

    }

    /**
     * Because setup happens here and not in initData, the child fragments and their requests are
     * not created until this fragment is first shown.
     */
    @Override
    protected void onFirstUserVisible() {
        @SuppressLint("ResourceAsColor")
        int normalColor = getResources().getColor(R.color.white);
        // Colour for the selected tab's text. Unselected tabs use the white resource, and both
        // states use size 19.
        int selectedColor = Color.parseColor("#FFCEB9");
        scrollIndicator.setSplitAuto(false);
        scrollIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(normalColor, selectedColor).setSize(19,19));

        indicatorViewPager=new IndicatorViewPager(scrollIndicator,svierPager);
        indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
    }


    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

        TabAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Exactly two pages, at positions 0 and 1.
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is passed in, otherwise inflates tab_textview.
            // That layout's root must be a TextView because of the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // Position 0 gets the first label and any other position gets the second.
            if (position == 0){
                textView.setText("消息");
            }else{
                textView.setText("互动");
            }
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment;
            // Uses the same split as the tab labels: position 0 gets the list fragment and any
            // other position gets MessageHudongFragment.
            if (position == 0){
                fragment = new MessageCompanyListFragment();
            }else{
                fragment = new MessageHudongFragment();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed when the adapter is notified, so pages are
            // rebuilt instead of kept.
            return PagerAdapter.POSITION_NONE;
        }

    }


}
