/*
 * Shows a company profile loaded from the companyInfo endpoint, using the company_id passed in the
 * intent. getInfo fetches the data and setInfo fills the header, business details, photo grid, HR
 * list and job count, and stores the result in model. The collect, report, navigation and job-list
 * taps do nothing until model is set. Collecting posts to the server and then calls getInfo again
 * so the screen shows the new state. Navigation offers Baidu or AMap and first checks which app is
 * installed.
 */
package com.zz.jobapp.mvp.job;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.witget.TitleBar;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.CompanyHrAdapter;
import com.zz.jobapp.adapter.CompanyPhotoAdapter;
import com.zz.jobapp.bean.CompanyDetailBean;
import com.zz.jobapp.image.ImagePreManage;
import com.zz.jobapp.image.VideoActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.utils.VideoUtils;
import com.zz.jobapp.widget.ActionSheet;
import com.zz.jobapp.widget.CompanyJobDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CompanyDetailActivity extends BaseMvpActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_company)
    RCImageView ivCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_b_name)
    TextView tvBName;
    @BindView(R.id.tv_b_person)
    TextView tvBPerson;
    @BindView(R.id.tv_b_money)
    TextView tvBMoney;
    @BindView(R.id.tv_b_time)
    TextView tvBTime;
    @BindView(R.id.tv_http)
    TextView tvHttp;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.recycler_hr)
    RecyclerView recyclerHr;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_jubao)
    ImageView ivJubao;
    @BindView(R.id.tv_fuli)
    TextView tvFuli;
    @BindView(R.id.layout_company)
    RelativeLayout layoutCompany;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_now_job)
    TextView tvNowJob;
    @BindView(R.id.tv_go_map)
    TextView tvGoMap;

    /**
     * Null until the first companyInfo response arrives, and replaced on every refetch. All the
     * tap handlers read from it.
     */
    CompanyDetailBean model;

    /**
     * Returns false to the base class; this screen sets its title on its own bound titleBar rather
     * than mTitleBar.
     */
    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // A "type" extra of 1 hides the collect and report icons; a missing extra defaults to 0
        // and keeps them.
        if(getIntent().getIntExtra("type",0)==1){
            ivCollection.setVisibility(View.GONE);
            ivJubao.setVisibility(View.GONE);
        }
        getInfo();

    }

    /**
     * Runs on every successful fetch, so the adapters and layout managers are rebuilt each time,
     * including after a collect.
     */
    private void setInfo(CompanyDetailBean model) {
        this.model=model;
        // An is_collect value of 1 selects the icon; any other value clears it, so the icon always
        // follows the latest server data.
        if(model.getIs_collect()==1){
            ivCollection.setSelected(true);
        }else{
            ivCollection.setSelected(false);
        }
        titleBar.setTitle(model.getName());
        DFImage.getInstance().display(ivCompany,model.getLogo());
        tvCompanyName.setText(model.getName());
        // With nature "A", scale "B" and industry "C", the text reads "A丨B   C".
        tvGuimo.setText(model.getNature()+"丨"+model.getScale()+"   "+model.getIndustry());
        tvAddress.setText(model.getAddress());
        // The description is parsed as HTML, so tags in it are rendered rather than shown as text.
        tvDesc.setText(Html.fromHtml(model.getDesc()));

        tvBName.setText(model.getB_name());
        tvBPerson.setText(model.getB_legal());
        tvBMoney.setText(model.getB_amount());
        tvBTime.setText(model.getB_time());
        tvHttp.setText(model.getWebsite());

        tvFuli.setText(model.getWelfare());
        tvWorkTime.setText(model.getTime_str());

        // A two-column grid with nested scrolling off, so the list scrolls along with the page
        // instead of on its own.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        recyclerPhoto.setLayoutManager(gridLayoutManager);
        recyclerPhoto.setNestedScrollingEnabled(false);
        CompanyPhotoAdapter photoAdapter=new CompanyPhotoAdapter();
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Video entries open VideoActivity with the item as "url". Other entries open an
                // image preview anchored to that row's iv_pic view.
                if(VideoUtils.isVideo(photoAdapter.getItem(position))){
                    startActivity(new Intent(mContext, VideoActivity.class).putExtra("url",photoAdapter.getData().get(position)));
                }else{
                    ImagePreManage.with(mContext,photoAdapter.getViewByPosition(position,R.id.iv_pic)).startImagePre(photoAdapter.getData().get(position));
                }
            }
        });
        recyclerPhoto.setAdapter(photoAdapter);
        // setNewInstance replaces the adapter's data with the model's image list.
        photoAdapter.setNewInstance(model.getImages());


        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        // HR staff are shown as a horizontal strip.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerHr.setLayoutManager(linearLayoutManager);
        recyclerHr.setNestedScrollingEnabled(false);
        CompanyHrAdapter hrAdapter=new CompanyHrAdapter();
        hrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both ids are turned into strings by concatenating with "", so a company id of 12
                // is passed as "12".
                startActivity(new Intent(mContext,HRDetailActivity.class).putExtra("company_id",""+hrAdapter.getItem(position).getCompany_id()).putExtra("send_uid",""+hrAdapter.getItem(position).getUid()));
            }
        });
        recyclerHr.setAdapter(hrAdapter);
        hrAdapter.setNewInstance(model.getStaff());
        // The count is the size of the jobs list; three jobs give "在招职位/3个".
        tvNowJob.setText("在招职位/"+model.getJobs().size()+"个");
    }


    /**
     * Sends the login token and the intent's company_id. On success setInfo rebuilds the screen,
     * and errors are shown as toasts. Called on start and again after a successful collect.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> data = new HashMap<>();
        data.put("token", LoginUtils.getToken());
        data.put("company_id", getIntent().getStringExtra("company_id"));
        // onAfter hides the loading view whether the request succeeds or fails.
        ModelSubscriber<CompanyDetailBean> subscriber = new ModelSubscriber<CompanyDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CompanyDetailBean data) {
                setInfo(data);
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
        RetrofitEngine.getInstence().API().companyInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handlers of this class against the window's
        // views.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_nowjob)
    public void onViewClicked() {
        // Opens the job dialog only when the data has loaded and has at least one job.
        if(model!=null&&model.getJobs()!=null&&!model.getJobs().isEmpty()){
            new CompanyJobDialog(mContext,model.getJobs()).show();
        }
    }

    /**
     * Posts the current model's id to collectCompany. On success it toasts and refetches, so
     * ivCollection's selected state comes from the server's is_collect rather than being flipped
     * locally.
     */
    private void collection(){
        showLoading();
        Map data = new HashMap<>();
        data.put("token", LoginUtils.getToken());
        data.put("company_id", model.getId()+"");
        MsgSubscriber subscriber =new MsgSubscriber(){
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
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
        RetrofitEngine.getInstence().API().collectCompany(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);


    }

    /**
     * Each case returns early while model is null, which is the case before the first response
     * arrives.
     */
    @OnClick({R.id.iv_collection, R.id.iv_jubao,R.id.tv_go_map})
    public void onHeaderClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                if(model==null){
                    return;
                }
                collection();
                break;
            case R.id.iv_jubao:
                if(model==null){
                    return;
                }
                startActivity(new Intent(mContext, ReportCompanyActivity.class).putExtra("company_id", model.getId() + ""));
                break;
            case R.id.tv_go_map:
                if(model==null){
                    return;
                }
                ActionSheet.createBuilder(mContext)
                        .setTitle("一键导航")
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("百度地图", "高德地图")
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onOtherButtonClick(int index) {
                                // lat and lng arrive as strings and are parsed here. index 0 is
                                // the first extra button (Baidu) and 1 is the second (AMap);
                                // cancel does not come here.
                                LatLng latLng = new LatLng(Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng()));
                                if(index==0){
                                    openBaiduMap(latLng.latitude,latLng.longitude,model.getAddress());
                                }else if(index==1){
                                    // AMap needs its package present first; otherwise only a toast
                                    // is shown.
                                    if(getAppIn()){
                                        startAMapNavi(latLng);
                                    }else{
                                        msgToast("请先安装高德地图");
                                    }
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * getPackageInfo throws when the package is absent. The catch leaves packageInfo null, so the
     * result is false.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The caller passes the company's coordinates, so despite the parameter names they become the
     * route's destination. With address "X", 30.5 and 114.3, the URI gets
     * "destination=name:X|latlng:30.5,114.3" and asks for a driving route.
     */
    private void openBaiduMap(double sourceLat, double sourceLng, String destination) {
        boolean installed = checkMapAppsIsExist(this, "com.baidu.BaiduMap");
        if (installed) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            intent.setData(Uri.parse(
                    "baidumap://map/direction?origin=我的位置&destination=name:" +
                            destination +
                            "|latlng:" + sourceLat + "," + sourceLng +
                            "&mode=driving&sy=0&index=0&target=1"));
            startActivity(intent);

        } else {
            // Shown when the Baidu package is not found, and no intent is started.
            msgToast("百度地图未安装");
        }

    }

    /**
     * From the map sheet this runs only after getAppIn has found the AMap package.
     */
    public void startAMapNavi(LatLng destinationLatLng) {
        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置
        naviPara.setTargetPoint(destinationLatLng);
        // 设置导航策略，这里是避免拥堵
        naviPara.setNaviStyle(NaviPara.DRIVING_AVOID_CONGESTION);


        try {
            // 调起高德地图导航
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {
            // 如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }

    }

    /**
     * Same check as checkMapAppsIsExist but for the fixed AMap package, catching only
     * NameNotFoundException.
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
}
