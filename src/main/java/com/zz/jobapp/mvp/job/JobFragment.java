/*
 * Shows job categories as a scrollable tab strip over a swipeable pager, with one child list page
 * per category. initData styles the indicator, joins it to the pager and calls getInfo. getInfo
 * fetches the category list on an IO thread and, back on the main thread, installs a fresh
 * TabAdapter built from the reply. A JobCateRefreshEvent repeats that fetch, and the two header
 * icons open the wish-job and search screens. The latest request is held in subscriber so that
 * onDestroyView can dispose of it.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.base.BaseMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CateListBean;
import com.zz.jobapp.bean.JobCateRefreshEvent;
import com.zz.jobapp.mvp.mine.MyWishJobActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobFragment extends BaseMvpFragment {


    @BindView(R.id.scroll_indicator)
    ScrollIndicatorView scrollIndicator;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.svier_pager)
    SViewPager svierPager;
    /**
     * Links scrollIndicator and svierPager. It is created once in initData and reused, and only
     * its adapter is swapped on each successful fetch.
     */
    IndicatorViewPager indicatorViewPager;
    /**
     * Holds only the most recent request: each getInfo call overwrites it, so onDestroyView
     * disposes of just that one.
     */
    ArraySubscriber<CateListBean> subscriber;

    /**
     * Answers true to the base class's event-bus query; refreCate can receive JobCateRefreshEvent
     * only while this fragment is registered.
     */
    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        // a reply that comes after the view is gone would need a detached fragment's child manager
        subscriber.dispose();
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // Selected tabs use the white resource colour and unselected tabs a fixed light tint. Both
        // sizes are 19, so a selected tab changes colour but not size.
        int select = getResources().getColor(R.color.white);
        int unselect = Color.parseColor("#FFCEB9");
        scrollIndicator.setSplitAuto(false);
        scrollIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(select, unselect).setSize(19, 19));
        indicatorViewPager = new IndicatorViewPager(scrollIndicator, svierPager);
        // Must come after indicatorViewPager is built, because onSuccess calls setAdapter on it.
        getInfo();
    }


    /**
     * Turns the category list into tab labels and child pages, with position N mapping to
     * list.get(N) in both.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<CateListBean> list;

        TabAdapter(FragmentManager fragmentManager, List<CateListBean> list) {
            super(fragmentManager);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the passed view when there is one; the cast below expects the root of
            // tab_textview to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).name);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new JobChildFragment carrying its category id under the argument key
            // "id".
            JobChildFragment fragment = new JobChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).id);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page when the data set changes,
            // rather than keeping pages for old categories.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(mContext, MyWishJobActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreCate(JobCateRefreshEvent event) {
        getInfo();
    }

    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // onNoData, onCodeError and onHttpError do nothing, so an empty or failed reply leaves the
        // current tabs as they are.
        subscriber = new ArraySubscriber<CateListBean>() {
            @Override
            public void onNoData() {
            }

            @Override
            public void onSuccess(List<CateListBean> list) {
                // Uses the child fragment manager because the pages live inside this fragment. An
                // empty list gives zero tabs.
                TabAdapter adapter = new TabAdapter(getChildFragmentManager(), list);
                indicatorViewPager.setAdapter(adapter);
            }

            @Override
            public void onCodeError(int code, String message) {
            }

            @Override
            public void onHttpError(ApiException e) {
            }
        };
        // The network call runs on an IO thread and the callbacks on the main thread, so onSuccess
        // can touch the pager directly.
        RetrofitEngine.getInstence().API().cateList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
