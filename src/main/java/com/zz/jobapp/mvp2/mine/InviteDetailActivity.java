/*
 * Shows the details of one invited user, whose id arrives as the "id" intent extra. On start it
 * requests childInfo with the token and that id, then fills the avatar, name, id, phone and time
 * fields. The membership block and its end date appear only when is_vip is 1. A failure only shows
 * a toast, and the fields keep whatever the layout gives them.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.InviteDetailBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InviteDetailActivity extends BaseMvpActivity {

    RCImageView ivAvatar;
    TextView tvName;
    TextView tvId;
    TextView tvMobile;
    TextView tvRegisTime;
    TextView tvInviteTime;
    LinearLayout layoutVip;
    TextView tvVipTime;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mTitleBar.setTitle("邀请明细");
        getInfo();
    }


    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // If the extra is absent, getStringExtra returns null and the map holds a null child_id.
        map.put("child_id", getIntent().getStringExtra("id"));
        ModelSubscriber modelSubscriber = new ModelSubscriber<InviteDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(InviteDetailBean model) {
                DFImage.getInstance().display(ivAvatar,model.avatar);
                tvName.setText(model.realname);
                tvId.setText(model.id);
                tvMobile.setText(model.mobile);
                tvRegisTime.setText(model.create_time);
                tvInviteTime.setText(model.create_time);
                // Any value other than 1, including 0, hides the block. vip_end_time is read only
                // for members.
                if (model.is_vip == 1){
                    tvVipTime.setText(model.vip_end_time);
                    layoutVip.setVisibility(View.VISIBLE);
                }else{
                    layoutVip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);

            }
        };
        RetrofitEngine.getInstence().API().childInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }
}
