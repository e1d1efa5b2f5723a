/*
 * Shows one staff member's jobs in three swipeable tabs, and lets the user change that member's
 * status from a title-bar menu. initData builds the tab strip and wires TabAdapter, which makes
 * one StaffJobFragment per tab. Each fragment carries the launching intent's staff_id plus a
 * per-tab type filter. The title bar's right image opens a CommonPicker. edit turns the chosen
 * label into a status number and sends it to the server, reading the same staff_id extra, so both
 * the tabs and the status change depend on that extra being present.
 */
package com.zz.jobapp.mvp2.mine;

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
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffDetailActivity extends BaseMvpActivity {
    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    @BindView(R.id.view_pager)
    SViewPager viewPager;

    IndicatorViewPager indicatorViewPager;

    @Override
    public void initData() {
        // The title comes from the launching intent; StaffManageFragment passes the member's real
        // name and job joined by a middle dot.
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        //设置滑动tab的样式
        int selectColor = getResources().getColor(R.color.colorTheme);
        int unSelectColor = getResources().getColor(R.color.black_content);
        indicatorView.setSplitMethod(2);
        // Selected tab text takes the theme color and the other tabs the content color, with size
        // 13 in both states.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(13, 13));
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // The adapter is set on the combined IndicatorViewPager rather than on the pager, so that
        // the tabs and the pages are both fed from it.
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));

        mTitleBar.setRightImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows these labels in this order. onSure matches the chosen label by
                // exact string, so a label changed here must also be changed there.
                List<String> opceDataList = new ArrayList<>();
                opceDataList.add("标记已离职");
                opceDataList.add("禁用此员工");
                opceDataList.add("删除此员工");
                CommonPicker commonPicker = new CommonPicker(mContext, opceDataList);
                commonPicker.setListener(new CommonPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String name) {
                        // Maps the chosen label to the status sent by edit: mark as resigned is 1,
                        // disable is 2 and delete is 3. Any other string sends nothing.
                        if (name.equals("标记已离职")) {
                            edit(1);
                        } else if (name.equals("禁用此员工")) {
                            edit(2);
                        } else if (name.equals("删除此员工")) {
                            edit(3);
                        }

                    }
                });
                commonPicker.show();
            }
        });
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames = {"全部", "开放中", "已关闭"};


        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The tab count follows tabNames, so both getViewForTab and getFragmentForPage need a
            // case for every index below this length.
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A passed view is reused; otherwise tab_textview is inflated. Its root is cast to
            // TextView below, so that layout's root must be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // Labels are set by position in tabNames order: all, open, closed.
            switch (position) {
                case 0:
                    textView.setText("全部");
                    break;
                case 1:
                    textView.setText("开放中");
                    break;
                case 2:
                    textView.setText("已关闭");
                    break;
            }
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns a new fragment on each call. staff_id and type travel in the arguments
            // bundle that StaffJobFragment reads in initData.
            StaffJobFragment fragment = new StaffJobFragment();
            Bundle bundle = new Bundle();
            bundle.putString("staff_id", getIntent().getStringExtra("staff_id"));
            // Position maps to the type filter as 0 to "0", 1 to "1" and 2 to "4".
            // StaffJobFragment sends this value as its status parameter.
            switch (position) {
                case 0:
                    bundle.putString("type", position + "");
                    break;
                case 1:
                    bundle.putString("type", "1");
                    break;
                case 2:
                    bundle.putString("type", "4");
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when the adapter is
            // notified, so pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Sends a status change of 1, 2 or 3 for the intent's staff_id. The loading indicator shown
     * first is hidden in onAfter. Success, a server error code and an HTTP failure each end in a
     * toast of the returned message, and the job tabs are not reloaded here.
     */
    private void edit(int status) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("staff_id", getIntent().getStringExtra("staff_id"));
        params.put("status", status + "");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
            }

            @Override
            public void onCodeError(int state, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        // The request runs on the IO scheduler and its callbacks on the main thread, which the
        // toasts and hideLoading need.
        RetrofitEngine.getInstence().API().changeStaffStatus(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
