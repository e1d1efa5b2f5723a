/*
 * Hosts two tabs in a view pager driven by a fixed indicator: position 0 shows
 * CollectionJobFragment and position 1 shows CollectionCompanyFragment. initData sets the title,
 * styles the tab text colours and attaches TabAdapter, which supplies both the label view and the
 * fragment for each page. scrollIndicator and viewPager must be bound before initData uses them.
 */
package com.zz.jobapp.mvp.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class MyCollectionActivity extends BaseMvpActivity{
    FixedIndicatorView scrollIndicator;
    SViewPager viewPager;


    IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills scrollIndicator and viewPager through
        // MyCollectionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("我的收藏");
        int selectColor = getResources().getColor(R.color.colorTheme);
        int unSelectColor = getResources().getColor(R.color.black_content);
        scrollIndicator.setSplitMethod(2);
        // The selected tab uses colorTheme and the others use black_content; both sizes are 12, so
        // the text size stays the same when the selection changes.
        scrollIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(12, 12));
        indicatorViewPager = new IndicatorViewPager(scrollIndicator, viewPager);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }

    @Override
    public void initListener() {

    }

    /**
     * Supplies the tab label and the fragment for each page; position 0 means jobs and any other
     * position means companies.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{
        TabAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when the indicator passes one back and inflates tab_textview only
            // when it does not; the cast below requires that layout's root to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            if (position==0){
                textView.setText("职位");
            }else {
                textView.setText("公司");
            }
            // Background and gravity are set on every call, so a reused view looks the same as a
            // freshly inflated one.
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as stale when the data set changes,
            // so the fragments are recreated instead of kept.
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Must match the two cases in getViewForTab and getFragmentForPage.
            return 2;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            switch (position){
                case 0:
                    // A new fragment instance is returned on every call; the pager decides when to
                    // ask.
                    return new CollectionJobFragment();
                default:
                    return new CollectionCompanyFragment();
            }
        }
    }
}
