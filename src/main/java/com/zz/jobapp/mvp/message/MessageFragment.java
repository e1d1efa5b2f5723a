/*
 * Top-level message screen with two tabs. A scrollable indicator sits over a pager whose first
 * page is ChatHomeFragment and whose second is SeeMeFragment. Setup happens in onFirstUserVisible,
 * not in the empty initData, so the indicator, pager and child fragments are built when the
 * fragment becomes visible rather than when its view is made. There is no presenter.
 */
package com.zz.jobapp.mvp.message;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class MessageFragment extends LazyMvpFragment {


    @BindView(R.id.scroll_indicator)
    ScrollIndicatorView scrollIndicator;
    @BindView(R.id.svier_pager)
    SViewPager svierPager;
    IndicatorViewPager indicatorViewPager;

    @Override
    protected void onFirstUserVisible() {
        int selectColor = getResources().getColor(R.color.white);
        // The selected tab is white and unselected tabs use a fixed light hex color; both are size
        // 19, so the text does not change size on selection.
        int unSelectColor = Color.parseColor("#FFCEB9");
        // With auto-split off, tabs keep their own widths instead of being spread evenly across
        // the strip.
        scrollIndicator.setSplitAuto(false);
        scrollIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(19, 19));
        indicatorViewPager = new IndicatorViewPager(scrollIndicator, svierPager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // Every position except 0 gets the second label; since getCount is 2, that is only
            // position 1.
            switch (position) {
                case 0:
                    textView.setText("消息");
                    break;
                default:
                    textView.setText("谁看了我");
                    break;
            }
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Any position other than 0 gives SeeMeFragment; page 0 is the three-tab
            // ChatHomeFragment.
            if(position!=0){
                return new SeeMeFragment();
            }
            return new ChatHomeFragment() ;
        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate pages on notifyDataSetChanged instead of
            // keeping the old fragments.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
