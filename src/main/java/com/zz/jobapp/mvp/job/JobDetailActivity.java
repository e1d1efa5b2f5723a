/*
 * Shows one job posting. On start it fetches the job by the "id" intent extra, and setInfo fills
 * the text views, keyword tags and a map pin from the returned JobDetailBean. The bean and marker
 * fields are filled only from that response, so the click handlers check them for null before
 * acting. Applying, favoriting and opening a chat each post a request with the login token;
 * applying and favoriting then re-run getInfo so the sent and collected state is redrawn from the
 * server. The MapView is given the activity's onCreate, onResume, onSaveInstanceState and
 * onDestroy calls.
 */
package com.zz.jobapp.mvp.job;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NaviPara;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobDetailBean;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.ActionSheet;
import com.zz.jobapp.widget.SendResumePicker;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class JobDetailActivity extends BaseMvpActivity {

    /**
     * Map controller taken from mapView in onCreate; setInfo places the camera and pin only when
     * this is non-null.
     */
    AMap aMap;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_company)
    RCImageView ivCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.tv_toudi)
    TextView tvToudi;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_jubao)
    ImageView ivJubao;
    @BindView(R.id.layout_hr)
    RelativeLayout layoutHr;
    @BindView(R.id.layout_company)
    RelativeLayout layoutCompany;
    @BindView(R.id.tv_go_map)
    TextView tvGoMap;
    /**
     * Last response delivered to setInfo. It stays null until the first successful load, which is
     * why every action handler checks it first.
     */
    JobDetailBean bean;
    /**
     * Job location pin added by setInfo, and navigation reads its position. Because setInfo
     * assigns bean before adding the pin, a non-null marker also means bean is set.
     */
    Marker marker;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // The controller is fetched only if not already held, and it is kept in aMap so that
        // setInfo can reach it later.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setScaleControlsEnabled(false); //不显示比例尺
            aMap.getUiSettings().setTiltGesturesEnabled(false); //禁止3D手势
            aMap.getUiSettings().setRotateGesturesEnabled(false); //禁止旋转手势
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

        // The map SDK's privacy flags are reported as shown and accepted before the detail request
        // goes out.
        MapsInitializer.updatePrivacyShow(mContext,true,true);
        MapsInitializer.updatePrivacyAgree(mContext,true);
        getInfo();
    }

    /**
     * Binds one JobDetailBean to the screen and keeps it in bean. It runs on every successful
     * getInfo, so each refresh redraws every field from the latest response.
     */
    private void setInfo(JobDetailBean bean){
        this.bean = bean;
        // An is_send of 1 labels the apply button as already applied. onClicked also returns early
        // on that value, so the label and the action stay in step.
        if (bean.getIs_send()==1){
            tvToudi.setText("已投递");
        }else{
            tvToudi.setText("一键投递");
        }
        // An is_collect of 1 puts the favorite icon in its selected state; any other value clears
        // it.
        if (bean.getIs_collect()==1){
            ivCollection.setSelected(true);
        }else{
            ivCollection.setSelected(false);
        }
        DFImage.getInstance().display(ivAvatar,bean.getAvatar());
        DFImage.getInstance().display(ivCompany,bean.getCompany_logo());
        tvJob.setText(bean.getJob_name());
        tvSalary.setText(bean.getSalary());
        tvAddress.setText(bean.getArea());
        tvExperience.setText(bean.getExperience());
        tvXueli.setText(bean.getEducation());
        // Joins realname and send_job with a slash, e.g. "A" and "B" give "A/B".
        tvName.setText(bean.getRealname()+"/"+bean.getSend_job());
        tvCompany.setText(bean.getCompany_name());
        // desc is parsed as HTML, so tags in it render as formatting rather than as literal text.
        tvDesc.setText(Html.fromHtml(bean.getDesc()));

        // Inflates one flow_item TextView per keyword string. attachToRoot is false, so adding the
        // view to the layout is left to the FlowLayout.
        flowLayout.setAdapter(new TagAdapter<String>(bean.getKeyword()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        });
        tvCompanyName.setText(bean.getCompany_name());
        // Joins nature and scale with the 丨 character, e.g. "X" and "Y" give "X丨Y".
        tvGuimo.setText(bean.getCompany_nature()+"丨"+bean.getCompany_scale());
        // lat and lng arrive as strings and are parsed to doubles. The camera is centred there
        // with zoom 16 and zero tilt and bearing, following CameraPosition's argument order, and a
        // pin is dropped at the same point.
        if(aMap!=null){
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,16,0,0)));
            marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
        }

    }

    /**
     * Requests the job detail with the login token and the launching intent's id extra. The call
     * runs on the io scheduler and results arrive on the main thread, so setInfo can update views
     * directly.
     */
    private void getInfo(){
        showLoading();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", LoginUtils.getToken());
        stringMap.put("job_id", getIntent().getStringExtra("id"));
        ModelSubscriber<JobDetailBean> subscriber = new ModelSubscriber<JobDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(JobDetailBean model) {
                setInfo(model);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // A server error code only shows its message, and bean keeps whatever it held
                // before.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().jobInfo(stringMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Handles the HR row, the company row and the navigate button. The two rows need bean for
     * company_id and send_uid, which are passed on as strings by appending an empty string.
     */
    @OnClick({R.id.layout_company, R.id.layout_hr,R.id.tv_go_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_hr:
                if (bean==null){
                    return;
                }
                startActivity(new Intent(mContext,HRDetailActivity.class).putExtra("company_id",bean.getCompany_id()+"")
                .putExtra("send_uid",bean.getSend_uid()+""));
                break;
            case R.id.layout_company:
                if (bean==null){
                    return;
                }
                startActivity(new Intent(mContext,CompanyDetailActivity.class).putExtra("company_id",bean.getCompany_id()+""));
                break;
            // The navigate sheet opens even before the data loads. Each option checks marker
            // instead, because the coordinates come from the pin.
            case R.id.tv_go_map:
                ActionSheet.createBuilder(mContext)
                        .setTitle("一键导航")
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("百度地图", "高德地图")
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onOtherButtonClick(int index) {
                                // Index 0 is the first title given to setOtherButtonTitles and
                                // index 1 the second.
                                if (index==0){
                                    if (marker!=null){
                                        // bean.getAddress() is reached only when marker is
                                        // non-null, and setInfo creates the pin only after
                                        // assigning bean.
                                        openBaiduMap(marker.getPosition().latitude,marker.getPosition().longitude,bean.getAddress());
                                    }else{
                                        msgToast("坐标为空");
                                    }
                                }else if (index==1){
                                    // Navigation first needs the com.autonavi.minimap package, and
                                    // without it only a toast is shown. The download fallback in
                                    // startAMapNavi is therefore reached only if the SDK launch
                                    // itself fails.
                                    if (getAppIn()){
                                        if (marker!=null){
                                            startAMapNavi(marker);
                                        }else{
                                            msgToast("坐标为空");
                                        }
                                    }else{
                                        msgToast("请先安装高德地图");
                                    }
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * 检查地图应用是否安装
     */
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws when the package is absent. The catch turns that, or any other
        // exception, into null, and null becomes false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a driving-route deep link from the current location to the given point and starts it
     * with ACTION_VIEW. For example, lat 31.2, lng 121.5 and address "X" yield
     * destination=name:X|latlng:31.2,121.5.
     */
    private void openBaiduMap(double lat, double lng, String address) {
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置" +
                    "&destination=name:" + address + "|latlng:" +
                    lat+","+lng+ "&mode=driving&sy=0&index=0&target=1"));
            startActivity(intent);
        } else {
            msgToast("百度地图未安装");
        }
    }

    /**
     * Called only after getAppIn and a marker null check in onViewClicked. The target is the pin
     * set by setInfo.
     */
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
            // 如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    /**
     * Runs the same presence test as checkMapAppsIsExist, but fixed to com.autonavi.minimap and
     * catching only NameNotFoundException.
     */
    public boolean getAppIn() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded to the map view right after the superclass call.
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the map state in the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Handles the apply and chat buttons; neither does anything until bean is loaded.
     */
    @OnClick({R.id.tv_chat, R.id.tv_toudi})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toudi:
                if (bean==null){
                    return;
                }
                // If the job is already applied for, the tap is ignored, matching the label set by
                // setInfo.
                if(bean.getIs_send()==1){
                    return;
                }
                SendResumePicker resumePicker = new SendResumePicker(mContext);
                resumePicker.setListener(new SendResumePicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String item) {
                        // Only choices other than "附件简历" send the application; picking that one
                        // makes no request from here.
                        if (!item.equals("附件简历")){
                            sendJob();
                        }
                    }
                });
                resumePicker.show();
                break;
            case R.id.tv_chat:
                if (bean==null){
                    return;
                }
                chat();
                break;
        }
    }

    /**
     * Posts the application for bean's id. On success it shows the server message and reloads
     * through getInfo, so is_send and the button label come back updated.
     */
    private void sendJob(){
        showLoading();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", LoginUtils.getToken());
        stringMap.put("job_id", bean.getId());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String model) {
                msgToast(model);
                // Reloading, rather than editing bean locally, keeps the sent state exactly as the
                // server reports it.
                getInfo();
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
        RetrofitEngine.getInstence().API().sendInfo(stringMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends the favorite request for bean's id. The same call is made whatever the current state,
     * and the refreshed is_collect from getInfo decides the icon.
     */
    private void collection(){
        showLoading();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", LoginUtils.getToken());
        stringMap.put("job_id", bean.getId());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String model) {
                msgToast(model);
                getInfo();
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
        RetrofitEngine.getInstence().API().collectJob(stringMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Registers the chat with the server first. It sends is_company as "1" or "0" from the login
     * role, plus the poster's uid and the job id, and opens the conversation only on success.
     */
    private void chat() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        params.put("to_uid", bean.getSend_uid() + "");
        params.put("job_id", bean.getId() + "");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
            @Override
            public void onSuccess(String response) {
                // The conversation id is send_uid with a "b" prefix, e.g. uid 42 becomes "b42".
                // send_job is passed along with it.
                TUIkitManager.openConversation(mContext, "b"+bean.getSend_uid(), bean.getSend_job());
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }
        };
        RetrofitEngine.getInstence().API().chatUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick({R.id.iv_collection, R.id.iv_jubao})
    public void onHeaderClicked(View view) {
        // The bean check comes before the switch, so neither the favorite icon nor the report icon
        // acts before the first load.
        if (bean==null){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_collection:
                collection();
                break;
            case R.id.iv_jubao:
                // job_id is passed to the report screen as a String extra.
                startActivity(new Intent(mContext,ReportActivity.class).putExtra("job_id",bean.getId()+""));
                break;
        }
    }
}
