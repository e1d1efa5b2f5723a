/*
 * Lets the user pick a place from a list and either returns it to the caller or saves it as the
 * company's location. The map view is created in onCreate, where a single high-accuracy location
 * request also starts; its fix centres the map and is inserted as the first row. Searching runs
 * the device Geocoder off the main thread and replaces the rows with what it finds. A tapped row
 * is either sent back through setResult or posted with editCompany. The activity passes resume,
 * state saving and destroy on to the MapView.
 */
package com.zz.jobapp.mvp2.login;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.PoiAdapter;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Picks a place: the current position first, then whatever the typed address finds through the
 * device's Geocoder. With "type" 1 the place goes back to the caller as content, province, city,
 * country, lat and lon; otherwise it is saved as the company's address (type 2 during
 * verification with "loginbean", none from EditCompanyActivity) and RESULT_OK tells the caller to
 * reload.
 */
public class VerifyMapActivity extends BaseMvpActivity implements AMapLocationListener {
    MapView mapView;
    AMap aMap;
    EditText etSearch;
    RecyclerView recyclerView;
    PoiAdapter poiAdapter;
    AMapLocationClient mLocationClient;

    /**
     * 0 when the extra is absent; 1 returns the pick, and 2 saves it without the address text.
     */
    int type;
    LoginBean loginBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_map;
    }

    /**
     * MapView must receive onCreate with the saved state before getMap is used. The scale bar,
     * tilt and rotation are turned off so the view stays a flat, north-up map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        initLocation();
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("选择地址");
        type = getIntent().getIntExtra("type", 0);
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        mapView = findViewById(R.id.map_view);
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        poiAdapter = new PoiAdapter();
        recyclerView.setAdapter(poiAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSearch.getText().toString().isEmpty()) {
                    msgToast("请输入地址");
                    return;
                }
                search(etSearch.getText().toString());
            }
        });
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PoiItem item = poiAdapter.getItem(position);
                // Type 1 returns the pick without any request. content joins province, city and
                // snippet, so "P", "C" and "S" give "PCS", and the coordinates travel as strings.
                if (type == 1) {
                    setResult(RESULT_OK, new Intent()
                            .putExtra("content", item.getProvinceName() + item.getCityName() + item.getSnippet())
                            .putExtra("province", item.getProvinceName())
                            .putExtra("city", item.getCityName())
                            .putExtra("country", item.getAdName())
                            .putExtra("lat", item.getLatLonPoint().getLatitude() + "")
                            .putExtra("lon", item.getLatLonPoint().getLongitude() + ""));
                    finish();
                } else {
                    saveCompany(item);
                }
            }
        });
    }

    private void initLocation() {
        // The AMap SDK needs the privacy notice and consent flags set before a location client is
        // constructed, so these calls come first.
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix is enough to seed the list, so the client is asked for a single location.
        option.setOnceLocation(true);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * The fix becomes the first row, so PoiAdapter shows it in the theme colour, and the map
     * centres on it.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stops the client if it still reports running, so that no further fixes arrive.
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        // An error code other than 0 counts as a failed fix. The list stays as it is, and the user
        // is pointed to the search box.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            msgToast("定位失败，请输入地址搜索");
            return;
        }
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Zoom 16 with no tilt or bearing, which matches the disabled gestures.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
        // The located row carries the district both as its district and as its text. Inserting at
        // index 0 keeps it ahead of any rows already present.
        poiAdapter.addData(0, poiItem(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(), aMapLocation.getDistrict()));
    }

    /**
     * The snippet is the part of the address after province and city.
     */
    private PoiItem poiItem(double lat, double lng, String province, String city, String district, String snippet) {
        // The same text is used as both the PoiItem title and its snippet, with an empty id. nz
        // keeps every field non-null, so later concatenations never print "null".
        PoiItem item = new PoiItem("", new LatLonPoint(lat, lng), nz(snippet), nz(snippet));
        item.setProvinceName(nz(province));
        item.setCityName(nz(city));
        item.setAdName(nz(district));
        return item;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Geocoder blocks, so it runs on the io scheduler; its results replace the list.
     */
    private void search(final String keyword) {
        showLoading();
        // Geocoder returns at most 10 addresses for the keyword. Each becomes a row whose text
        // joins sub-locality, thoroughfare and feature name, skipping null parts and parts the
        // text already contains. For example, "District A", "Road B" and "Road B" give "District
        // ARoad B", because the repeated feature name is dropped.
        Observable.fromCallable(new Callable<List<PoiItem>>() {
            @Override
            public List<PoiItem> call() throws Exception {
                List<PoiItem> list = new ArrayList<>();
                for (Address a : new Geocoder(mContext).getFromLocationName(keyword, 10)) {
                    String detail = "";
                    for (String part : new String[]{a.getSubLocality(), a.getThoroughfare(), a.getFeatureName()}) {
                        if (part != null && !detail.contains(part)) detail += part;
                    }
                    list.add(poiItem(a.getLatitude(), a.getLongitude(), a.getAdminArea(), a.getLocality(), a.getSubLocality(), detail));
                }
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PoiItem>>() {
                    @Override
                    public void accept(List<PoiItem> list) throws Exception {
                        hideLoading();
                        // The whole list is replaced, so the located row disappears once a search
                        // runs. An empty result also shows the empty-search layout.
                        poiAdapter.setNewInstance(list);
                        if (list.isEmpty()) {
                            poiAdapter.setEmptyView(R.layout.empty_search);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A Geocoder exception ends here: loading is hidden and the list keeps its
                        // previous rows.
                        hideLoading();
                        Log.e("地址搜索", throwable.toString());
                        msgToast("搜索失败");
                    }
                });
    }

    /**
     * Region and coordinates of the company; outside verification the picked text also becomes
     * its address, which verification edits on its own screen (AddressDetailActivity).
     */
    private void saveCompany(PoiItem item) {
        // The request needs a token even before login. When LoginUtils reports no login, the token
        // from the loginbean extra is used; otherwise the stored one is.
        showLoading();
        Map<String, String> map = new HashMap<>();
        if (!LoginUtils.isLogin()) {
            map.put("token", loginBean.token);
        } else {
            map.put("token", LoginUtils.getToken());
        }
        map.put("province", item.getProvinceName());
        map.put("city", item.getCityName());
        map.put("country", item.getAdName());
        // Coordinates are sent as text under lat and lng, while the result extras for type 1 use
        // lon for the same value.
        map.put("lat", item.getLatLonPoint().getLatitude() + "");
        map.put("lng", item.getLatLonPoint().getLongitude() + "");
        // With type 2 the address key is left out of the map entirely.
        if (type != 2) {
            map.put("address", item.getProvinceName() + item.getCityName() + item.getSnippet());
        }
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            // Success shows the server message and returns RESULT_OK with no data, so callers
            // reload rather than read extras. Errors only show a toast and keep the screen open.
            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().editCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * MapView has its own lifecycle, so the activity must tell it about resume, state saving and
     * destroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before super.onDestroy, and the location client is stopped if a fix
        // never came back.
        mapView.onDestroy();
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        super.onDestroy();
    }
}
