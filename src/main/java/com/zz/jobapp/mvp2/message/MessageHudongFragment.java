/*
 * Three-tab page that MessageCompanyFragment shows at its second position. initData styles the
 * ScrollIndicatorView with the black_word and black_content colours at size 14, then links it to
 * the SViewPager through an IndicatorViewPager. The TabAdapter gives each position a text tab and
 * a child fragment: LikeMeCompanyFragment at 0, SeeMeCompanyFragment at 1 and MySeeCompanyFragment
 * at 2. Unlike the parent, setup runs in initData, so all of this happens as soon as the view is
 * created.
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

import com.daofeng.baselibrary.base.BaseMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

import butterknife.BindView;

public class MessageHudongFragment extends BaseMvpFragment {
    @BindView(R.id.scroll_indicator)
    ScrollIndicatorView scrollIndicator;
    @BindView(R.id.svier_pager)
    SViewPager svierPager;
    IndicatorViewPager indicatorViewPager;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hudong;
    }

    @Override
    protected void initData() {
        @SuppressLint("ResourceAsColor")
        int normalColor = getResources().getColor(R.color.black_word);
        // Colour for the selected tab, read from a resource. Unselected tabs use black_word.
        int selectedColor = getResources().getColor(R.color.black_content);;
        scrollIndicator.setSplitAuto(false);
        scrollIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(normalColor, selectedColor).setSize(14,14));

        indicatorViewPager=new IndicatorViewPager(scrollIndicator,svierPager);
        // Creates the pages through getChildFragmentManager, so the three lists are nested inside
        // this fragment.
        indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
    }

    @Override
    protected void initListener() {
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

        TabAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Three pages, so positions run from 0 to 2.
            return 3;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view if one is passed in, otherwise inflates tab_textview,
            // whose root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // Label order matches the page order in getFragmentForPage: 0, 1, then any other
            // position.
            if (position == 0){
                textView.setText("对我感兴趣");
            }else if (position == 1){
                textView.setText("看过我");
            }else{
                textView.setText("我看过");
            }
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment;
            // Position 0 loads LikeMeCompanyFragment, which lists the collectMe results.
            if (position == 0){
                fragment = new LikeMeCompanyFragment();
            }else if (position==1){
                fragment = new SeeMeCompanyFragment();
            }else if (position==2){
                fragment = new MySeeCompanyFragment();
            }else{
                fragment = new SeeMeCompanyFragment();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed when the adapter is notified, so pages are
            // rebuilt.
            return PagerAdapter.POSITION_NONE;
        }

    }




}
