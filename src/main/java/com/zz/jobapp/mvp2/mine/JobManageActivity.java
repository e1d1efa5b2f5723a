/*
 * Lists the user's posted jobs across five status tabs and offers one button whose action depends
 * on VIP status. initData ties a FixedIndicatorView to a swipeable pager. Its TabAdapter builds
 * one JobManageFragment per tab and passes the tab position as the fragment's "type" argument.
 * initData also reads the stored is_vip flag once. The button text set there and onViewClicked
 * both branch on that cached isVip value, so they agree until initData runs again.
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
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.talent.ReleaseJobActivity;

public class JobManageActivity extends BaseMvpActivity {
    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    @BindView(R.id.view_pager)
    SViewPager viewPager;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    IndicatorViewPager indicatorViewPager;

    /**
     * Cached copy of the "is_vip" preference. Only the value 1 counts as VIP; any other value,
     * including the default 0 used when nothing is stored, counts as non-VIP.
     */
    int isVip = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_manage;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("职位管理");
        viewPager.setCanScroll(true);
        int selectColor = getResources().getColor(R.color.colorTheme);
        int normalColor = getResources().getColor(R.color.black_content);
        indicatorView.setSplitMethod(1);

        // Selected and unselected tabs both use size 13, so only the text color marks the current
        // tab.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, normalColor).setSize(13, 13));

        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));

        isVip = SPUtils.getInstance().getInt("is_vip",0);
        if (isVip==1){
            tvRelease.setText("发布职位");
        }else {
            tvRelease.setText("开通VIP");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the tv_release click to onViewClicked through
        // JobManageActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        TabAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Fixed at five tabs, matching cases 0 to 4 in getViewForTab; adding a tab needs a new
            // label case there as well.
            return 5;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The inflated tab_textview layout is cast to TextView below, so its root view
                // must be a TextView; a recycled convertView skips the inflate.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView result = (TextView) convertView;
            switch (position){
                case 0:
                    result.setText("全部");
                    break;
                case 1:
                    result.setText("开放中");
                    break;
                case 2:
                    result.setText("待开放");
                    break;
                case 3:
                    result.setText("审核失败");
                    break;
                case 4:
                    result.setText("已关闭");
                    break;
            }
            result.setBackgroundColor(Color.TRANSPARENT);
            result.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;// 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
            // 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call builds a fresh fragment and turns the position into a string argument. For
            // example, the "审核失败" tab at position 3 passes "3", which JobManageFragment sends as
            // its "status" request field.
            Fragment fragment = new JobManageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",position+"");
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @OnClick(R.id.tv_release)
    public void onViewClicked() {
        // Uses the isVip value cached in initData rather than reading the preference again, so the
        // screen opened matches the button text.
        if (isVip==1){
            startActivity(new Intent(mContext,ReleaseJobActivity.class));
        }else {
            startActivity(new Intent(mContext,VipActivity.class));
        }
    }
}
