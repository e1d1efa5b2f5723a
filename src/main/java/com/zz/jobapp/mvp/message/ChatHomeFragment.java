/*
 * Builds a three-tab chat list screen. initData joins a fixed indicator strip to a swipeable pager
 * and gives both a TabAdapter built on the child fragment manager. TabAdapter supplies each tab's
 * label view and creates page fragments on demand. Page 0 is a MessageCompanyListFragment; pages 1
 * and 2 are MyChatFragment instances whose "type" argument decides which conversations they load.
 * initData needs the bound indicatorView and viewPager fields to be set first.
 */
package com.zz.jobapp.mvp.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.daofeng.baselibrary.base.BaseFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.message.MessageCompanyListFragment;

public class ChatHomeFragment extends BaseFragment {

    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    @BindView(R.id.view_pager)
    SViewPager viewPager;
    IndicatorViewPager indicatorViewPager;


    @Override
    protected void initData() {
        // Lets the user swipe between pages as well as tap the tabs.
        viewPager.setCanScroll(true);
        int selectColor = getResources().getColor(R.color.colorTheme);
        int unSelectColor = getResources().getColor(R.color.black_content);
        indicatorView.setSplitMethod(2);
        // Selected tab text takes the theme color and unselected text the content color; both
        // sizes are 13, so a label does not change size when selected.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(13, 13));
        // The IndicatorViewPager keeps the tab selection and the pager position in step, so the
        // adapter is set on this wrapper rather than on the pager directly.
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_chat;
    }

    @Override
    protected void initListener() {

    }


    /**
     * Supplies three tabs: a text label for each and a freshly created fragment for each page.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a tab view the indicator hands back and only inflates tab_textview when none
            // is given; the cast below needs that layout's root to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // getCount limits positions to 0..2, so each case is reached; any other position would
            // keep the view's old text.
            switch (position) {
                case 0:
                    textView.setText("全部");
                    break;
                case 1:
                    textView.setText("打招呼");
                    break;
                case 2:
                    textView.setText("沟通中");
                    break;
            }
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            if (position == 0) {
                MessageCompanyListFragment fragment = new MessageCompanyListFragment();
                return fragment;
            } else {
                // Pages 1 and 2 each get a MyChatFragment whose type argument is "1" for position
                // 1 and "2" for position 2; MyChatFragment reads it in initData and sends it to
                // the server.
                MyChatFragment fragment = new MyChatFragment();

                Bundle bundle = new Bundle();
                if (position == 0) {
                    bundle.putString("type", "3");
                } else if (position == 1) {
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "2");
                }
                fragment.setArguments(bundle);
                return fragment;
            }


        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are recreated rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
