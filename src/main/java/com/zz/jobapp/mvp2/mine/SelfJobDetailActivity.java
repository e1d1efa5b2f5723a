/*
 * Shows the details of a job the signed-in user posted and lets them edit it or switch it between
 * open and closed. initData requests the job through companyJobInfo using the "id" intent extra
 * and the login token; on success setInfo fills the views, places a map marker, labels the toggle
 * button from the job's status, and stores the bean the click handlers depend on. The toggle asks
 * for confirmation, then calls closeJobs or openJobs and finishes the activity on success. The
 * MapView receives onCreate, onResume, onSaveInstanceState and onDestroy from this activity, and
 * the view fields are filled by the companion binding class.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.witget.TitleBar;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobDetailBean;
import com.zz.jobapp.mvp.job.CompanyDetailActivity;
import com.zz.jobapp.mvp.job.HRDetailActivity;
import com.zz.jobapp.mvp2.talent.ReleaseJobActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SelfJobDetailActivity extends BaseMvpActivity {


    TextView tvJob;
    TextView tvSalary;
    TextView tvAddress;
    TextView tvExperience;
    TextView tvXueli;
    RCImageView ivAvatar;
    TextView tvName;
    TextView tvCompany;
    TagFlowLayout flowLayout;
    TextView tvDesc;
    RCImageView ivCompany;
    TextView tvCompanyName;
    TextView tvGuimo;
    MapView mapView;
    /**
     * Map controller taken from mapView once in onCreate; setInfo skips the camera and marker
     * while it is null.
     */
    AMap aMap;
    /**
     * Last job loaded by getInfo; it stays null until that request succeeds, which is why the
     * click handlers return early while it is null.
     */
    JobDetailBean bean;
    TextView tvEdit;
    TextView tvKaiguan;
    LinearLayout layoutSelf;
    TitleBar titleBar;
    RelativeLayout layoutHr;
    RelativeLayout layoutCompany;

    /**
     * No presenter is used: every request is issued directly from this activity through
     * RetrofitEngine.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_job_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is dereferenced right after super.onCreate, so it must already be bound by then;
        // the map is given the saved state so it can restore itself.
        mapView.onCreate(savedInstanceState);
        // The null check makes the controller lookup and gesture settings run only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setScaleControlsEnabled(false);//比例尺控件
            // 禁止俯视和倾斜
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            // 禁止旋转
            aMap.getUiSettings().setRotateGesturesEnabled(false);
        }
    }

    @Override
    public void initData() {
        // Marks the AMap privacy notice as shown and agreed, which the AMap SDK checks before its
        // map features work; only then is the job requested.
        MapsInitializer.updatePrivacyShow(mContext, true, true);
        MapsInitializer.updatePrivacyAgree(mContext, true);
        getInfo();
    }

    @Override
    public void initListener() {

    }

    /**
     * Runs on the main thread with the fetched job; keeps it in bean for the click handlers, then
     * fills each view from it.
     */
    private void setInfo(JobDetailBean bean){
        this.bean=bean;
        titleBar.setTitle(bean.getJob_name());
        DFImage.getInstance().display(ivAvatar,bean.getAvatar());
        DFImage.getInstance().display(ivCompany,bean.getCompany_logo());
        tvJob.setText(bean.getJob_name());
        tvSalary.setText(bean.getSalary());
        tvAddress.setText(bean.getArea());
        tvExperience.setText(bean.getExperience());
        tvXueli.setText(bean.getEducation());
        // Joins the real name and the posted role with a slash, e.g. "A" and "B" give "A/B".
        tvName.setText(bean.getRealname()+"/"+bean.getSend_job());
        tvCompany.setText(bean.getCompany_name());
        // The description arrives as HTML, so its tags are rendered as styled text rather than
        // shown literally.
        tvDesc.setText(Html.fromHtml(bean.getDesc()));
        // Each keyword becomes one tag inflated from flow_item; an empty keyword list shows no
        // tags.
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
        // Nature and scale are joined by the "丨" character, e.g. "X" and "Y" give "X丨Y".
        tvGuimo.setText(bean.getCompany_nature()+"丨"+bean.getCompany_scale());
        if(aMap!=null){
            // Lat and lng arrive as text and must parse as decimal numbers, or parseDouble throws.
            LatLng latLng=new LatLng(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()));
            // Centres the camera on the job at zoom 16 with no tilt and no bearing, matching the
            // disabled tilt and rotate gestures.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(latLng, 16, 0, 0)));
            // defaultMarker takes a hue value; 240 sets the colour of the pin.
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(240.0F)));
        }
        // 根据职位状态设置底部操作按钮
        switch (bean.getStatus()){
            // Status 1: the toggle offers closing, and onClicked maps a tap on it to closeJob.
            case 1:
                tvKaiguan.setText("关闭职位");
                break;
            case 2:

                // Status 2 hides the whole layoutSelf block instead of only the toggle.
                layoutSelf.setVisibility(View.GONE);
                break;
            case 3:
                // Status 3 leaves tvEdit untouched but hides the toggle.
                tvKaiguan.setVisibility(View.GONE);
                break;
            case 4:
                // Status 4 offers reopening; any other status keeps the layout's default text and
                // visibility.
                tvKaiguan.setText("开放职位");
                break;
        }
    }


    /**
     * Asks the server to reopen the job named by the "id" extra; on success it toasts the server
     * message and closes this screen, while either error kind only toasts and stays here.
     */
    private void openJob(){
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("token", LoginUtils.getToken());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                // hideLoading balances the showLoading at the start of the method.
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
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
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // views and toasts may be touched.
        RetrofitEngine.getInstence().API().openJobs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Same flow as openJob but calls closeJobs; reached only from the confirmation shown for
     * status 1.
     */
    private void closeJob(){
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("token", LoginUtils.getToken());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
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
        RetrofitEngine.getInstence().API().closeJobs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Loads the job detail for the "id" extra; only onSuccess hands the bean to setInfo, so after
     * any error bean stays null and the views keep their layout defaults.
     */
    private void getInfo(){
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("id", getIntent().getStringExtra("id"));
        ModelSubscriber<JobDetailBean> subscriber = new ModelSubscriber<JobDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(JobDetailBean bean) {
                setInfo(bean);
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
        RetrofitEngine.getInstence().API().companyJobInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Bound to layout_hr and layout_company; both open other screens with ids from the loaded
     * bean, turned into strings by concatenating with an empty string.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_hr:
                if (bean==null) {
                    return;
                }
                // The HR page is given both the company id and the poster's uid.
                startActivity(new Intent(mContext, HRDetailActivity.class)
                        .putExtra("company_id", "" + bean.getCompany_id())
                        .putExtra("send_uid", "" + bean.getSend_uid()));
                break;
            case R.id.layout_company:
                if (bean==null) {
                    return;
                }
                // type 1 goes to the company page as an int extra, unlike the string ids.
                startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("company_id", "" + bean.getCompany_id())
                        .putExtra("type", 1));
                break;
        }
    }
    /**
     * The map view keeps its own lifecycle and must be told when the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources as the activity is torn down.
        mapView.onDestroy();
    }

    /**
     * Handles tv_edit and tv_kaiguan. Editing needs only the intent id, so it works before the
     * detail has loaded; the toggle needs bean for its status.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Opens ReleaseJobActivity with type 1 and this job's id.
                startActivity(new Intent(mContext, ReleaseJobActivity.class).putExtra("type",1)
                .putExtra("id",getIntent().getStringExtra("id")));
                break;
            case R.id.tv_kaiguan:
                if (bean==null) {
                    return;
                }
                // Status 1 confirms then closes and status 4 confirms then opens; taps in any
                // other status do nothing, matching the labels set in setInfo.
                if(bean.getStatus()==1){
                    // closeJob runs only if the user confirms, since onSure is the only callback
                    // set on the dialog.
                    CommonDialog dialog=new CommonDialog(mContext,"温馨提示","确认要关闭职位吗？");
                    dialog.setListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onSure() {
                            closeJob();
                        }
                    });
                    dialog.show();
                } else if (bean.getStatus()==4) {
                    CommonDialog dialog=new CommonDialog(mContext,"温馨提示","确认要开放职位吗？");
                    dialog.setListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onSure() {
                            openJob();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }
}
