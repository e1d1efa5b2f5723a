/*
 * Shows a single coordinate on an AMap map and offers to pass it to an external map app for
 * driving directions. onCreate attaches the MapView to the activity lifecycle and turns off some
 * map gestures. initData reads lat, lng and address from the launching intent, centres the camera
 * and drops a marker. The title-bar button opens a sheet that sends the marker position either to
 * Baidu Map through a URI or to AMap through its navigation API. The marker field is the state
 * both navigation paths read, and the MapView also receives the activity's resume, save-state and
 * destroy callbacks.
 */
package com.zz.jobapp.mvp2.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NaviPara;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;
import com.zz.jobapp.widget.ActionSheet;

public class ChatLocationActivity extends BaseMvpActivity {
    MapView mapView;
    AMap aMap;
    /**
     * Set at the end of initData; it stays null if the coordinate cannot be parsed, which is why
     * both navigation paths check it.
     */
    Marker marker;
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before getMap is used, so mapView
        // has to be bound by the time super.onCreate returns.
        mapView.onCreate(savedInstanceState);
        // aMap is assigned only here. Hiding scale controls and disabling tilt and rotation keeps
        // the map flat and fixed in orientation.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false); //禁止倾斜手势
            aMap.getUiSettings().setRotateGesturesEnabled(false); //禁止旋转手势
        }
    }
    @Override
    public void initData() {
        mTitleBar.setTitle("位置");
        // lat and lng arrive as strings; address is used only as the destination name passed to
        // Baidu Map.
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String address = getIntent().getStringExtra("address");
        // The listener reads marker when tapped, not when it is registered, so it sees the marker
        // created further down in this method.
        mTitleBar.setRightText("导航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet.createBuilder(mContext)
                        .setTitle("一键导航")
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("百度地图", "高德地图")
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onOtherButtonClick(int index) {
                                // Index 0 is the 百度地图 button and index 1 is 高德地图. The Baidu path
                                // checks the marker first and checks whether the app is installed
                                // inside openBaiduMap, while the AMap path checks installation
                                // first.
                                if(index==0){
                                    if(null!=marker){
                                        openBaiduMap(marker.getPosition().latitude,marker.getPosition().longitude,address);
                                    }else {
                                        msgToast("坐标为空");
                                    }
                                }else if(index==1){
                                    if(getAppIn()){
                                        if(null!=marker){
                                            startAMapNavi(marker);
                                        }else {
                                            msgToast("坐标为空");
                                        }
                                    }else {
                                        msgToast("请先安装高德地图");
                                    }
                                }
                            }
                        }).show();
            }
        });
        // Double.parseDouble throws if either extra is missing or not numeric (a null lat gives a
        // NullPointerException), and in that case no marker is added.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        //设置中心点和缩放比例
        mapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));
        // The camera set just above centres on the point at zoom 16 with zero tilt and bearing;
        // the marker is the default pin tinted with hue 240.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(240.0F));
        marker = mapView.getMap().addMarker(markerOptions);

    }
    //检查应用是否已安装
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        // Any exception from the lookup, not only a missing package, counts as not installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    //调用百度地图
    private void openBaiduMap(double endLatitude, double endLongitude, String endPointName) {
        // The destination joins name and coordinate, so an address "Office" at 39.9, 116.4 becomes
        // name:Office|latlng:39.9,116.4, with 我的位置 as the origin and driving mode.
        if(checkMapAppsIsExist(this,"com.baidu.BaiduMap")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "origin=" + "我的位置" +
                    "&destination=" + "name:"+ endPointName + "|latlng:" + endLatitude + "," + endLongitude +
                    "&mode=driving&sy=0&index=0&target=1"));
            startActivity(intent);
        }else{
            msgToast("百度地图未安装");

        }
    }

    //调用高德地图
    public void startAMapNavi(Marker marker) {
        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置
        naviPara.setTargetPoint(marker.getPosition());
        // 设置导航策略
        naviPara.setNaviStyle(4);

        // 调起高德地图导航
        try {
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {
            // 调起失败时，打开下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    /**
     * 判断是否安装了高德地图app
     * @return true 表示已经安装
     */
    public boolean getAppIn(){
        // Unlike checkMapAppsIsExist, only NameNotFoundException is caught here.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView depends on these forwarded lifecycle calls to resume rendering, keep its
        // state across recreation and release its resources.
        mapView.onResume();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
