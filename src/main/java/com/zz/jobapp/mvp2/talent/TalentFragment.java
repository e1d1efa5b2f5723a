/*
 * Builds the talent tab: a scrolling category indicator over a view pager. Each category returned
 * by companyCateList becomes one tab label and one TalentChildFragment page. getInfo fetches the
 * categories, and on success it installs a new TabAdapter on the indicator pager created in
 * initData. isEventBus opts this fragment into EventBus delivery. A JobSortEvent refetches the
 * categories and rebuilds the pages, and a TalentNotVipEvent shows or hides the non-VIP overlay.
 * The subscriber field holds the latest request so that onDestroyView can dispose it.
 */
package com.zz.jobapp.mvp2.talent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.daofeng.baselibrary.base.BaseFragment;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CateListBean;
import com.zz.jobapp.bean.JobSortEvent;
import com.zz.jobapp.bean.TalentNotVipEvent;
import com.zz.jobapp.mvp2.mine.VipActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentFragment extends BaseFragment {
    ImageView ivAdd;
    ImageView ivSearch;
    TextView tvGoVip;
    LinearLayout layoutNotVip;
    ScrollIndicatorView scrollIndicator;
    SViewPager svierPager;


    IndicatorViewPager indicatorViewPager;
    ArraySubscriber subscriber;


    @Override
    protected void initData() {
        // Tabs are white normally and #FFCEB9 when selected. Both states use size 19, so only the
        // colour changes when the selection moves.
        int normalColor = getResources().getColor(R.color.white);
        int selectColor = Color.parseColor("#FFCEB9");
        // Tabs keep their own width instead of being spread out to fill the bar.
        scrollIndicator.setSplitAuto(false);
        scrollIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(normalColor, selectColor)
                .setSize(19, 19)
        );
        // The indicator and pager are linked here, but no adapter is set until getInfo succeeds,
        // so the tab bar starts empty.
        indicatorViewPager = new IndicatorViewPager(scrollIndicator, svierPager);
        getInfo();
    }

    public void onViewClicked(View view) {
        // Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(mContext, ReleaseJobActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchCompanyActivity.class));
                break;
            case R.id.iv_sort:
                startActivity(new Intent(mContext, JobSortActivity.class));
                break;
            case R.id.tv_go_vip:
                startActivity(new Intent(mContext, VipActivity.class));
                break;
        }
    }


    /**
     * Serves one tab label and one page per category, in the order the server returned them.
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
            // A recycled tab view is reused when one is given. Otherwise tab_textview is inflated,
            // and its root must be a TextView because of the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).name);
            // A colour of 0 is fully transparent, so the tab has no background of its own.
            textView.setBackgroundColor(0);
            textView.setGravity(Gravity.CENTER);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new child fragment is made for each page. Its Bundle carries the category id under
            // the key "id".
            Fragment fragment = new TalentChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).id);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every existing page as removed
            // whenever the data changes, so pages are rebuilt instead of being kept from an older
            // category list.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotVip(TalentNotVipEvent event) {
        // The overlay is hidden for VIP users and shown otherwise.
        if (event.isVip) {
            layoutNotVip.setVisibility(View.GONE);
        } else {
            layoutNotVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This overload shares its name with the one above. EventBus chooses between them by the
     * event's parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotVip(JobSortEvent event) {
        // A sort change refetches the categories, and the success path replaces the whole adapter.
        getInfo();
    }

    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());


        // The field is overwritten on each call, so it always points to the most recent request.
        subscriber = new ArraySubscriber<CateListBean>() {
            @Override
            public void onSuccess(List<CateListBean> list) {
                // The pages use the child fragment manager, so they are nested inside this
                // fragment and live with it.
                indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager(), list));
            }

            // An empty result, a code error or an HTTP error leaves the current tabs unchanged and
            // shows no message.
            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int code, String msg) {

            }

            @Override
            public void onHttpError(ApiException e) {

            }
        };
        // The request runs on the io scheduler and delivers its result on the main thread, where
        // the adapter is set.
        RetrofitEngine.getInstence().API()
                .companyCateList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent;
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


}
