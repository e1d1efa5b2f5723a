/*
 * Payment management screen that shows the user's bound Alipay account, or an empty state that
 * offers to add one. getInfo loads the account from alipayInfo and switches between layoutContent
 * and layoutEmpty. Tapping add or the account row opens AddAliActivity with request code 1001; the
 * account row also passes type 1. A RESULT_OK return with that code reloads the info. The
 * customer-service entry opens a chat through TUIkitManager.
 */
package com.zz.jobapp.mvp2.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.AlipayBean;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PayManageActivity extends BaseMvpActivity {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_ali)
    LinearLayout layoutAli;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_manage;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("支付管理");

        getInfo();
    }

    @Override
    public void initListener() {

    }

    /**
     * Both ids share this handler and are told apart by view id. layout_ali has its own
     * no-argument handler below.
     */
    @OnClick({R.id.tv_add, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Request code 1001 ties the result back to onActivityResult, which refreshes the
                // account after a successful add.
                startActivityForResult(new Intent(mContext, AddAliActivity.class), 1001);
                break;
            case R.id.tv_kefu:
                TUIkitManager.openKefu(mContext);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 triggers a reload. Backing out of the add screen leaves
        // the shown state unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == 1001) {
            getInfo();
        }
    }

    /**
     * Shows the loading indicator, fetches the account, and hides the indicator again in onAfter.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        ModelSubscriber subscriber = new ModelSubscriber<AlipayBean>() {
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
            public void onSuccess(AlipayBean data) {
                // A missing alipay object and an empty account string are treated alike: both show
                // the empty layout. The null check comes first, so data.alipay.alipay is never
                // read through a null.
                if (data.alipay == null || StringUtils.isEmpty(data.alipay.alipay)) {
                    layoutContent.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvAli.setText(data.alipay.alipay);
                    layoutContent.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }
        };

        RetrofitEngine.getInstence().API()
                .alipayInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.layout_ali)
    public void onViewClicked() {
        // Opens the same screen with the same request code as adding, plus a type extra of 1, so
        // an edited account is also reloaded on return.
        startActivityForResult(new Intent(mContext, AddAliActivity.class).putExtra("type", 1), 1001);
    }
}
