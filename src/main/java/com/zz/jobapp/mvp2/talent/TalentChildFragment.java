/*
 * Shows a paged list of talent entries, limited to a job category when the arguments carry "id",
 * and lets the user narrow it by sort tab, region, coordinates and a filter screen. Each query
 * path builds a parameter map and hands it to TalentPresenter, whose results come back through the
 * TalentListView callbacks that fill or append to the adapter. Location comes either from values
 * already held in Constant or from a one-shot AMap request after a permission prompt, and a
 * successful fix is written back into Constant. Refresh and load-more share one page counter.
 */
package com.zz.jobapp.mvp2.talent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.zz.jobapp.Constant;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.TalentListAdapter;
import com.zz.jobapp.bean.FilterBean;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.bean.TalentNotVipEvent;
import com.zz.jobapp.mvp2.talent.contract.TalentListContract;
import com.zz.jobapp.mvp2.talent.presenter.TalentPresenter;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AMapLocationListener itself so that the location client reports straight into
 * onLocationChanged.
 */
public class TalentChildFragment extends LazyMvpFragment<TalentPresenter> implements TalentListContract.TalentListView, AMapLocationListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Created in initData; initListener dereferences it, so the adapter has to exist before
     * listeners are attached.
     */
    TalentListAdapter jobListAdapter;

    /**
     * Category id from the fragment arguments; when it is null, job_cate_id is left out of every
     * request.
     */
    String job_id;
    /**
     * Page last requested: refresh sets it to 1, each load-more adds 1 before sending, and
     * loadMoreFail subtracts 1. Example: after a refresh (1) and two loads (2, 3), a failed fourth
     * request returns it to 3, so the retry sends 4 again.
     */
    private int page = 1;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_near)
    TextView tvNear;
    //1=>全部 2=>最新发布 3 =>最近
    String search1 = "1";
    /**
     * Kept as strings because they go straight into the request map; an empty value means no
     * coordinates are known, and the key is then omitted.
     */
    String lat = "";
    String lng = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_child;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected TalentPresenter createPresenter() {
        return new TalentPresenter(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // Only lat is checked, so the other Constant values are assumed to have been set together
        // with it, as onLocationChanged does; reusing them skips both the permission prompt and a
        // new location request.
        if (Constant.lat != null) {
            lat = Constant.lat ;
            lng = Constant.lng ;
            provinceParam = Constant.provinceParam  ;
            cityParam = Constant.cityParam  ;
            countryParam = Constant.countryParam  ;
            tvCity.setText(cityParam);
            refresh();
        } else {
            initLocation();
        }
    }

    @Override
    protected void initData() {
        // Requires the fragment to have arguments; if the "id" key is absent, job_id simply stays
        // null.
        job_id = getArguments().getString("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobListAdapter = new TalentListAdapter();
        recyclerView.setAdapter(jobListAdapter);
        // The query goes out with whatever region and coordinate fields hold at this moment;
        // refresh is called again when the location, tab, region or filter changes.
        refresh();
    }

    /**
     * Builds the first-page query. The keys must stay in step with the load-more listener so that
     * later pages use the same criteria as page 1.
     */
    private void refresh() {
        page = 1;
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("token", LoginUtils.getToken());
        if (job_id != null)
            objectMap.put("job_cate_id", job_id);

        objectMap.put("page", page + "");
        objectMap.put("search1", search1);
        // Empty strings mean unknown, so the key is left out rather than sent blank. Example: with
        // no location and no picker choice, the map holds only token, page, search1 and, if set,
        // job_cate_id.
        if (!provinceParam.isEmpty())
            objectMap.put("province", provinceParam);
        if (!cityParam.isEmpty())
            objectMap.put("city", cityParam);
        if (!countryParam.isEmpty())
            objectMap.put("country", countryParam);
        if (!lat.isEmpty())
            objectMap.put("lat", lat);
        if (!lng.isEmpty())
            objectMap.put("lng", lng);
        // Filter keys are sent only after the filter screen has returned a result; all six are
        // then always present, and sex is turned into text by string concatenation.
        if (filterBean != null) {
            objectMap.put("salary", filterBean.salaryString);
            objectMap.put("education", filterBean.educationString);
            objectMap.put("work_year", filterBean.expString);
            objectMap.put("intention_type", filterBean.intention_type);
            objectMap.put("age", filterBean.age);
            objectMap.put("sex", filterBean.sex + "");
        }
        // Results arrive through the refresh callbacks below, each of which also stops the swipe
        // indicator.
        mPresenter.refreshList(objectMap);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 with the current tab, region and filter.
                refresh();
            }
        });
        jobListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the map carries the next page number;
                // loadMoreFail undoes this if the request fails.
                page += 1;
                Map<String, String> objectMap = new HashMap<>();
                objectMap.put("token", LoginUtils.getToken());
                if (job_id != null)
                    objectMap.put("job_cate_id", job_id);
                objectMap.put("page", page + "");
                objectMap.put("search1", search1);
                if (!provinceParam.isEmpty())
                    objectMap.put("province", provinceParam);
                if (!cityParam.isEmpty())
                    objectMap.put("city", cityParam);
                if (!countryParam.isEmpty())
                    objectMap.put("country", countryParam);
                if (!lat.isEmpty())
                    objectMap.put("lat", lat);
                if (!lng.isEmpty())
                    objectMap.put("lng", lng);
                if (filterBean != null) {
                    objectMap.put("salary", filterBean.salaryString);
                    objectMap.put("education", filterBean.educationString);
                    objectMap.put("work_year", filterBean.expString);
                    objectMap.put("intention_type", filterBean.intention_type);
                    objectMap.put("age", filterBean.age);
                    objectMap.put("sex", filterBean.sex + "");
                }
                mPresenter.loadMoreList(objectMap);
            }
        });
        jobListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sets is_view to 1 on the tapped entry and redraws only that row before opening
                // the detail screen.
                jobListAdapter.getItem(position).is_view = 1;
                jobListAdapter.notifyItemChanged(position);
                // Passes the entry's uid as user_id, together with its own category, to the detail
                // screen.
                startActivity(new Intent(mContext, TalentDetailActivity.class).putExtra("user_id", jobListAdapter.getItem(position).uid).putExtra("job_cate_id", jobListAdapter.getItem(position).job_cate_id));
            }
        });
    }

    @Override
    public void refreshSuccess(List<TalentListBean> jobListBeans) {
        // Replaces the whole list, which drops any pages loaded before.
        jobListAdapter.setNewInstance(jobListBeans);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void refreshNoData() {
        // Having no data and failing are handled alike: the list is cleared and the empty_search
        // layout is shown.
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void refreshFail(ApiException apiEx) {
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void loadMoreSuccess(List<TalentListBean> jobListBeans) {
        jobListAdapter.addData(jobListBeans);
        // Marks this page as done, so the module can ask for the next one when the end of the list
        // is reached again.
        jobListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // Tells the load-more module that no further pages exist.
        jobListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException apiEx) {
        // Rolls back the increment made in onLoadMore so a retry asks for the same page.
        page -= 1;
        jobListAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void isVip(int isVip) {
        // Turns the numeric flag into a boolean event: only 1 counts as true, and any other value
        // posts false to EventBus subscribers.
        EventBus.getDefault().post(new TalentNotVipEvent(isVip == 1));
    }


    private void initLocation() {
        // Privacy consent is declared before the client is constructed, as the AMap SDK requires.
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single fix; onLocationChanged also stops the client itself.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        // Location starts only after permission is granted; on denial the list still gets a query,
        // just without coordinates.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startMapLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            msgToast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            msgToast("获取限失败");
                        }
                        // Runs in both denial branches and sends the query with whatever region
                        // fields already hold.
                        refresh();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used when opening FilterCompanyActivity in onViewClicked. On
        // RESULT_OK the returned FilterBean replaces the current one and page 1 is reloaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            filterBean = (FilterBean) data.getSerializableExtra("filter");
            refresh();
        }
    }

    public void startMapLocation() {
        if (!mLocationClient.isStarted()) {//isStarted() 表示当前客户端是否在定位，true表示正在定位
            mLocationClient.startLocation();
            Log.e("定位", "开始定位");
        }
    }

    public void stopMapLocation() {
        if (mLocationClient.isStarted()) {//isStarted() 表示当前客户端是否在定位，true表示正在定位
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success; any other code only logs and stops the client, leaving
            // the earlier lat and lng in place, and no refresh follows.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                Log.e("定位成功", aMapLocation.toString());
                stopMapLocation();
                // Coordinates become decimal strings, so that 39.9 becomes "39.9", ready for the
                // request map.
                lat = aMapLocation.getLatitude() + "";
                lng = aMapLocation.getLongitude() + "";
                provinceParam = aMapLocation.getProvince();
                cityParam = aMapLocation.getCity();
                countryParam = aMapLocation.getDistrict();
                // After a fix the label shows the district, while the picker path shows the city
                // or province name.
                tvCity.setText(aMapLocation.getDistrict());
                Log.e("首页定位", provinceParam + "--" + cityParam + "--" + countryParam);
                // Cached in Constant so that onFirstUserVisible can reuse this fix instead of
                // locating again.
                Constant.lat = lat;
                Constant.lng = lng;
                Constant.provinceParam = provinceParam;
                Constant.cityParam = cityParam;
                Constant.countryParam = countryParam;
                refresh();
            } else {
                Log.e("定位AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                stopMapLocation();
            }
        } else {
            stopMapLocation();
        }
    }

    /**
     * Null until the filter screen returns a result; while it is null, no filter keys are sent.
     */
    FilterBean filterBean;

    /**
     * Each of the three tabs highlights itself in colorTheme, resets the other two to light_black,
     * stores its search1 code and reloads page 1; tv_city and tv_filter change no colours.
     */
    @OnClick({R.id.tv_city, R.id.tv_all, R.id.tv_new, R.id.tv_near, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setTextColor(ColorUtils.getColor(R.color.colorTheme));
                tvNear.setTextColor(ColorUtils.getColor(R.color.light_black));
                tvNew.setTextColor(ColorUtils.getColor(R.color.light_black));
                search1 = "1";
                refresh();
                break;
            case R.id.tv_new:
                tvNew.setTextColor(ColorUtils.getColor(R.color.colorTheme));
                tvNear.setTextColor(ColorUtils.getColor(R.color.light_black));
                tvAll.setTextColor(ColorUtils.getColor(R.color.light_black));
                search1 = "2";
                refresh();
                break;
            case R.id.tv_near:
                tvNear.setTextColor(ColorUtils.getColor(R.color.colorTheme));
                tvNew.setTextColor(ColorUtils.getColor(R.color.light_black));
                tvAll.setTextColor(ColorUtils.getColor(R.color.light_black));
                search1 = "3";
                refresh();
                break;
            case R.id.tv_city:
                showCityPicker();
                break;
            case R.id.tv_filter:
                // The current filter goes along as the "filter" extra; the result comes back in
                // onActivityResult under request code 1010.
                startActivityForResult(new Intent(mContext, FilterCompanyActivity.class).putExtra("filter",filterBean), 1010);
                break;
        }
    }

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Region names sent as province, city and country; an empty value means none is set. They come
     * from Constant, a location fix or the city picker, whichever ran last.
     */
    String provinceParam = "";
    String cityParam = "";
    String countryParam = "";

    private void showCityPicker() {
        final JDCityPicker jdCityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // PRO_CITY_DIS asks the picker for three levels, so onSelected receives a province, a city
        // and a district.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        jdCityPicker.init(mContext);
        jdCityPicker.setConfig(jdCityConfig);
        jdCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A manual choice overwrites the region but keeps lat and lng from any earlier
                // fix, so both are still sent with the query.
                provinceParam = province.getName();
                cityParam = city.getName();
                countryParam = district.getName();
                // 直辖市和特别行政区显示省级名称
                if (province.getName().contains("北京") || province.getName().contains("上海") || province.getName().contains("天津") || province.getName().contains("重庆") || province.getName().contains("香港") || province.getName().contains("澳门")) {
                    tvCity.setText(province.getName());
                } else {
                    tvCity.setText(city.getName());
                }
                // Reloads page 1; the choice is not copied into Constant, so it affects only this
                // fragment.
                refresh();
            }

            @Override
            public void onCancel() {
            }
        });
        jdCityPicker.showCityPicker();
    }

    /**
     * Created in initLocation and used by startMapLocation and stopMapLocation, so those helpers
     * depend on initLocation having run first.
     */
    private AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
}
