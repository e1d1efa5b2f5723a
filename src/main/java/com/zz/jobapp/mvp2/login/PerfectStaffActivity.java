/*
 * Collects a staff member's name, company, job title and email, then sends them to the server.
 * Each row opens the shared edit screen with the row's current text and its own request code.
 * onActivityResult writes the returned text back into the matching TextView. The next button
 * checks the four fields in order, and submit then posts them with the token from the LoginBean in
 * the intent. A successful reply closes the screen. No presenter is used, because the network call
 * is made here directly.
 */
package com.zz.jobapp.mvp2.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.mine.CommonEditNameActivity;
import com.zz.jobapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PerfectStaffActivity extends BaseMvpActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.layout_company_name)
    RelativeLayout layoutCompanyName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.layout_job)
    RelativeLayout layoutJob;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.layout_email)
    RelativeLayout layoutEmail;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Read from the "loginbean" intent extra in initData. submit reads its token, so the caller
     * must supply this extra.
     */
    LoginBean loginBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_staff;
    }

    @Override
    public void initData() {
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        mTitleBar.setTitle("完善员工信息");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_name, R.id.layout_company_name, R.id.layout_job, R.id.layout_email, R.id.tv_next})
    public void onViewClicked(View view) {
        // Request codes 1001 to 1004 pair each row with its TextView. onActivityResult uses the
        // same pairing, so any change to a code must be made in both places.
        switch (view.getId()) {
            case R.id.tv_name:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "填写姓名")
                        .putExtra("content", tvName.getText().toString()),1001);
                break;
            case R.id.layout_company_name:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "填写公司名")
                        .putExtra("content", tvCompanyName.getText().toString()),1002);
                break;
            case R.id.layout_job:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "填写你的职位")
                        .putExtra("content", tvJob.getText().toString()),1003);
                break;
            case R.id.layout_email:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "填写邮箱")
                        .putExtra("content", tvEmail.getText().toString()),1004);
                break;
            case R.id.tv_next:
                // The checks run name, company, job, then email, and stop at the first empty one,
                // so a tap shows only one toast. For example, with name and company filled but job
                // empty, the job prompt shows and submit is not called.
                if(tvName.getText().toString().isEmpty()){
                    msgToast("请输入你的姓名");
                    return;
                }
                if(tvCompanyName.getText().toString().isEmpty()){
                    msgToast("请输入公司全称");
                    return;
                }
                if(tvJob.getText().toString().isEmpty()){
                    msgToast("请输入你的职位");
                    return;
                }
                if(tvEmail.getText().toString().isEmpty()){
                    msgToast("请输入你的邮箱");
                    return;
                }

                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns a result other than OK and leaves the field as it was. A
        // request code outside 1001 to 1004 is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                String string = data.getStringExtra("content");
                tvJob.setText(string);
            }else if(requestCode == 1001){
                String string = data.getStringExtra("content");
                tvName.setText(string);
            }else if(requestCode == 1002){
                String string = data.getStringExtra("content");
                tvCompanyName.setText(string);
            } else if(requestCode == 1004){
                String string = data.getStringExtra("content");
                tvEmail.setText(string);
            }
        }
    }

    //提交
    private void submit() {
        // The loading indicator shown here is hidden in the subscriber's onAfter.
        showLoading();
        // The keys are the form field names that applyStaff receives. The values are the
        // TextViews' current texts, which onViewClicked has already checked are not empty.
        Map<String, String> map = new HashMap<>();
        map.put("token", loginBean.token);
        map.put("realname", tvName.getText().toString());
        map.put("company_name", tvCompanyName.getText().toString());
        map.put("job", tvJob.getText().toString());
        map.put("email", tvEmail.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String message) {
                // On success the server's message is shown and the screen closes. Code errors and
                // HTTP errors only show a toast and leave the form open for another try.
                msgToast(message);
                finish();
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on the IO scheduler and its callbacks run on the main thread. The
        // callbacks need the main thread because they show toasts, hide the loading indicator and
        // finish the activity.
        RetrofitEngine.getInstence().API().applyStaff(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

}
