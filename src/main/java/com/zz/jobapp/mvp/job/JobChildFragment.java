/*
 * Shows a paged, pull-to-refresh list of job postings for one job category, narrowed by a sort
 * tab, a location and optional filters. On first becoming visible it reuses a location cached in
 * Constant; otherwise it asks for location permission and takes a single AMap fix. Both paths end
 * in refresh. refresh and the load-more listener build the same request map from shared fields
 * (page, search1, the three area names, lat/lng, filterBean). They pass it to JobPresenter, which
 * reports back through the JobListView callbacks. The tabs, the city picker and the filter screen
 * each change those fields and call refresh, which restarts at page 1.
 */
package com.zz.jobapp.mvp.job;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.zz.jobapp.Constant;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.JobListAdapter;
import com.zz.jobapp.bean.FilterBean;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.mvp.job.contract.JobListContract;
import com.zz.jobapp.mvp.job.presenter.JobPresenter;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobChildFragment extends LazyMvpFragment<JobPresenter> implements JobListContract.JobListView, AMapLocationListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    JobListAdapter jobListAdapter;
    /**
     * Reset to 1 by refresh, raised before each load-more request and lowered again when that
     * request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * search1 holds the chosen tab code ("1" all, "2" new, "3" near), set in onViewClicked. lat
     * and lng start empty, so they are left out of requests until a fix supplies them.
     */
    String search1 = "1", lat = "", lng = "";
    public AMapLocationClientOption mLocationOption = null;
    /**
     * An empty string means the key is left out of the request. countryParam is filled with the
     * district name, both by a location fix and by the picker.
     */
    String provinceParam = "", cityParam = "", countryParam = "";        //保存省、城市、地区
    private AMapLocationClient mLocationClient;
    /**
     * Read from the "id" argument. When null, no job_cate_id key is sent.
     */
    String job_id;
    /**
     * Null until FilterActivity returns one. Once set, all five filter keys are added to every
     * request.
     */
    FilterBean filterBean;

    @Override
    protected JobPresenter createPresenter() {
        return new JobPresenter(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // onLocationChanged stores a successful fix in Constant, so a non-null lat lets this
        // instance skip permission and locating and load at once.
        if (Constant.lat != null) {
            lat = Constant.lat;
            lng = Constant.lng;
            provinceParam = Constant.provinceParam;
            cityParam = Constant.cityParam;
            countryParam = Constant.countryParam;
            tvCity.setText(cityParam);
            refresh();
        } else {
            initLocation();
        }
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_child;
    }

    @Override
    protected void initData() {
        // getArguments() must not return null; a fragment created without an arguments bundle
        // fails here with a NullPointerException.
        job_id = getArguments().getString("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));

        jobListAdapter = new JobListAdapter();
        recyclerView.setAdapter(jobListAdapter);


    }

    /**
     * Starts the list over at page 1; the presenter's result replaces the adapter contents. Keys
     * are added only when their source is non-empty. For example, with no fix, no picker choice
     * and no filter, the map holds just token, page "1", search1 and, if present, job_cate_id.
     */
    private void refresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        if (job_id != null) {
            map.put("job_cate_id", job_id);
        }
        map.put("page", page + "");
        map.put("search1", search1);
        if (!provinceParam.isEmpty()) {
            map.put("province", provinceParam);
        }
        if (!cityParam.isEmpty()) {
            map.put("city", cityParam);
        }
        if (!countryParam.isEmpty()) {
            map.put("country", countryParam);
        }
        if (!lat.isEmpty()) {
            map.put("lat", lat);
        }
        if (!lng.isEmpty()) {
            map.put("lng", lng);
        }
        // Unlike the location keys, the five filter values go in without an emptiness check once
        // filterBean exists.
        if(filterBean!=null){
            map.put("salary", filterBean.salaryString);
            map.put("education", filterBean.educationString);
            map.put("experience", filterBean.expString);
            map.put("scale", filterBean.scalString);
            map.put("nature", filterBean.typeString);
        }

        mPresenter.refreshList(map);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // This builds the same map as refresh apart from the page number. A key added to one and
        // not the other would make later pages use different criteria than page 1.
        jobListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before sending; loadMoreFail steps it back if the request fails.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                if (job_id != null) {
                    map.put("job_cate_id", job_id);
                }
                map.put("page", page + "");
                map.put("search1", search1);
                if (!provinceParam.isEmpty()) {
                    map.put("province", provinceParam);
                }
                if (!cityParam.isEmpty()) {
                    map.put("city", cityParam);
                }
                if (!countryParam.isEmpty()) {
                    map.put("country", countryParam);
                }
                if (!lat.isEmpty()) {
                    map.put("lat", lat);
                }
                if (!lng.isEmpty()) {
                    map.put("lng", lng);
                }
                if(filterBean!=null){
                    map.put("salary",filterBean.salaryString);
                    map.put("education",filterBean.educationString);
                    map.put("experience",filterBean.expString);
                    map.put("scale",filterBean.scalString);
                    map.put("nature",filterBean.typeString);
                }
                mPresenter.loadMoreList(map);
            }
        });
        jobListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Setting is_view and calling notifyItemChanged rebinds only that row, so it can
                // show its new state without reloading the list. The detail screen then opens with
                // the item's id.
                jobListAdapter.getItem(i).is_view = 1;
                jobListAdapter.notifyItemChanged(i);
                startActivity(new Intent(mContext, JobDetailActivity.class).putExtra("id", jobListAdapter.getItem(i).id));
            }
        });
    }

    /**
     * The two privacy calls come before the client is built, because the AMap SDK expects them to
     * be made first.
     */
    private void initLocation() {
        //设置隐私协议提示
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        //同意隐私协议
        AMapLocationClient.updatePrivacyAgree(mContext, true);

        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * 单次定位
         */
        mLocationOption.setOnceLocation(true);
        // The client is configured before permission is asked for, so onGranted only has to start
        // it. The options ask for one high-accuracy fix.
        mLocationClient.setLocationOption(mLocationOption);

        // Both fine and coarse location are requested. If either is refused, onDenied shows a
        // toast; the message depends on whether the refusal is permanent ("never").
        XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION).permission(Permission.ACCESS_COARSE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                startMapLocation();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    msgToast( "被永久拒绝授权，请手动授予权限");
                } else {
                    msgToast( "获取限失败");
                }
                // The list still loads after a refusal, just without any location keys.
                refresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 matches the filter request in onViewClicked. getSerializableExtra returns null when
        // the extra is absent, which sets filterBean back to null and drops the filter keys.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            filterBean = (FilterBean) data.getSerializableExtra("filter");
            refresh();
        }
    }

    /**
     * 打开定位
     */
    public void startMapLocation() {
        // The isStarted guard keeps a second grant callback from starting the client again.
        if (!mLocationClient.isStarted()) {
            //启动定位
            mLocationClient.startLocation();
            Log.e("定位", "开始定位");
        }

    }

    /**
     * 关闭定位
     */
    public void stopMapLocation() {
        // Called from onLocationChanged on every path, even though the client was set up for a
        // single fix.
        if (mLocationClient.isStarted()) {
            //停止定位
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix. On an error the list is still refreshed without
        // location, but a null location only stops the client and makes no request.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                /* 解析定位数据 */
                Log.e("定位成功", aMapLocation.toString());
                stopMapLocation();
                lat = aMapLocation.getLatitude() + "";
                lng = aMapLocation.getLongitude() + "";
                provinceParam = aMapLocation.getProvince();
                cityParam = aMapLocation.getCity();
                countryParam = aMapLocation.getDistrict();
                // Here the label shows the district. The cached path in onFirstUserVisible shows
                // the city name, and the picker shows the city or province.
                tvCity.setText(aMapLocation.getDistrict());

                Log.e("首页定位", provinceParam + "--" + cityParam + "--" + countryParam);
                // Stored in Constant so that onFirstUserVisible in a later instance can reuse this
                // fix without locating again.
                Constant.lat = lat;
                Constant.lng = lng;
                Constant.provinceParam = provinceParam;
                Constant.cityParam = cityParam;
                Constant.countryParam = countryParam;
                refresh();
            } else {
                Log.e("定位AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                stopMapLocation();
                refresh();
            }
        } else {
            stopMapLocation();
        }
    }

    @Override
    public void refreshSuccess(List<JobHomeBean> data) {
        // setNewInstance replaces the whole list; appending is left to loadMoreSuccess.
        jobListAdapter.setNewInstance(data);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void refreshNoData() {
        // An empty result and a failed request end the same way: the list is cleared, the
        // empty_search layout is shown, and the refresh spinner stops.
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void refreshFail(ApiException e) {
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void loadMoreSuccess(List<JobHomeBean> data) {
        jobListAdapter.addData(data);
        // loadMoreComplete lets the next scroll to the bottom fire onLoadMore again, while
        // loadMoreEnd stops further load-more calls.
        jobListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        jobListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // For example, if page 3 fails, page drops back to 2, so the next onLoadMore asks for 3
        // again.
        page--;
        jobListAdapter.getLoadMoreModule().loadMoreFail();
    }

    @OnClick({R.id.tv_all, R.id.tv_new, R.id.tv_near, R.id.tv_city, R.id.tv_filter})
    public void onViewClicked(View view) {
        // Each tab highlights itself in the theme colour, greys the other two, sets its search1
        // code and reloads from page 1.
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
                // The current filterBean (null at first) goes with the request, and the result
                // comes back under code 1010 in onActivityResult.
                startActivityForResult(new Intent(mContext, FilterActivity.class).putExtra("filter",filterBean),1010);

                break;
        }
    }

    /**
     * 城市选择器
     */
    private void showCityPicker() {
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);    //显示省、市、区
        cityPicker.init(mContext);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The picker replaces only the three names. lat and lng from an earlier fix stay
                // in place and are still sent with them.
                provinceParam = province.getName();
                cityParam = city.getName();
                countryParam = district.getName();
                // When the province name contains one of these six names, the label shows the
                // province name instead of the city name. All three names are stored and sent
                // either way.
                if (province.getName().contains("北京") || province.getName().contains("上海") || province.getName().contains("天津") || province.getName().contains("重庆") || province.getName().contains("香港") || province.getName().contains("澳门")) {
                    tvCity.setText(province.getName());
                } else {
                    tvCity.setText(city.getName());
                }
                refresh();
            }

            // Cancelling leaves the location fields and the list unchanged.
            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }
}
