/*
 * Shows the staff list split into five status tabs, plus a title-bar button that opens
 * AddStaffActivity. initData wires a FixedIndicatorView to a swipeable SViewPager through
 * IndicatorViewPager. TabAdapter supplies one StaffManageFragment per tab, and its type argument
 * picks the status filter that the fragment sends to the server.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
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

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;

public class StaffManageActivity extends BaseMvpActivity {
    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    @BindView(R.id.view_pager)
    SViewPager viewPager;

    IndicatorViewPager indicatorViewPager;

    @Override
    public void initData() {
        mTitleBar.setTitle("员工管理");

        // The title bar's right text starts AddStaffActivity.
        mTitleBar.setRightText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddStaffActivity.class));
            }
        });

        // Lets the user swipe between pages as well as tap the tabs.
        viewPager.setCanScroll(true);
        //设置滑动tab的样式
        int selectColor = getResources().getColor(R.color.colorTheme);
        int unSelectColor = getResources().getColor(R.color.black_content);
        indicatorView.setSplitMethod(1);
        // Selected tab text takes the theme color and the other tabs the content color, with size
        // 13 in both states.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(13, 13));
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));


    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Only this array's length is read. The labels shown come from the switch in
         * getViewForTab, which follows the same order.
         */
        private String[] tabNames = {"全部", "在职", "已离职", "待审核", "审核失败"};


        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // Labels by position: all, employed, resigned, pending review, review failed.
            switch (position) {
                case 0:
                    textView.setText("全部");
                    break;
                case 1:
                    textView.setText("在职");
                    break;
                case 2:
                    textView.setText("已离职");
                    break;
                case 3:
                    textView.setText("待审核");
                    break;
                case 4:
                    textView.setText("审核失败");
                    break;
            }
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Only a type is put in the bundle here, because each page lists many staff members
            // rather than one.
            StaffManageFragment fragment = new StaffManageFragment();
            Bundle bundle = new Bundle();
            // Tab order and type numbers differ: 0 maps to "0", 1 to "4", 2 to "1", 3 to "2" and 4
            // to "3". StaffManageFragment sends this value as status, and opens a screen on tap
            // only for items whose status is 4 or 2.
            switch (position) {
                case 0:
                    bundle.putString("type", position + "");
                    break;
                case 1:
                    bundle.putString("type", "4");
                    break;
                case 2:
                    bundle.putString("type", "1");
                    break;
                case 3:
                    bundle.putString("type", "2");
                    break;
                case 4:
                    bundle.putString("type", "3");
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild pages whenever the adapter is notified of a
            // change.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_manage;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
