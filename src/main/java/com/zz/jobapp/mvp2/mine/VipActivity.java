/*
 * Shows the member centre: at start it fetches the user's VIP status and package list with the
 * login token, fills the header and a selectable list, and lets the user buy a package through
 * WeChat. A buy tap goes ahead only when a package is chosen in vipListAdapter and the agreement
 * icon ivXieyi has been toggled on. pay() then asks the server for a WeChat order, and wechatPay()
 * hands that order to WXPay. The WXPay success callback and a WechatSuccessEvent from EventBus
 * both call getInfo() again, so the header and list reload after payment. Each request shows the
 * loading spinner and reports server or HTTP errors as a toast.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.VipListAdapter;
import com.zz.jobapp.bean.VipBean;
import com.zz.jobapp.bean.WechatPayBean;
import com.zz.jobapp.bean.WechatSuccessEvent;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.utils.pay.WXPay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseMvpActivity {

    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tag_vip)
    TextView tagVip;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Its selected state serves as the agreement checkbox: onViewClicked flips it on a row tap,
     * and the pay branch reads it.
     */
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.layout_xieyi)
    LinearLayout layoutXieyi;
    @BindView(R.id.layout_vip_list)
    LinearLayout layoutVipList;
    @BindView(R.id.layout_quanyi)
    LinearLayout layoutQuanyi;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    /**
     * Created in initData; initListener dereferences it, so it must exist before the listeners are
     * attached.
     */
    VipListAdapter vipListAdapter;

    /**
     * Returns true so the base activity treats this screen as an EventBus subscriber, which is the
     * path by which paySuccess is reached.
     */
    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("会员中心");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        vipListAdapter = new VipListAdapter();
        recyclerView.setAdapter(vipListAdapter);

        getInfo();
    }

    @Override
    public void initListener() {
        vipListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped row and rewrites the pay button with that package's price, e.g.
                // a package whose amount is 30 makes the label read 立即支付30元.
                vipListAdapter.setSelect(position);
                tvPay.setText("立即支付" + vipListAdapter.getItem(position).getAmount() + "元");
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }


    private void setInfo(VipBean vipBean) {
        tvJob.setText(vipBean.getName());
        DFImage.getInstance().display(ivAvatar, vipBean.getAvatar());

        // Only is_vip equal to 1 counts as a member; any other value, including 0, falls to the
        // non-member text built from the user's name.
        if (vipBean.getIs_vip() == 1) {
            //会员
            tagVip.setVisibility(View.VISIBLE);
            // A member's line is the end time wrapped in fixed text, e.g. VIP会员至 + vip_end_time +
            // 到期.
            tvStatus.setText("VIP会员至" + vipBean.getVip_end_time() + "到期");
        } else {
            //非会员
            tagVip.setVisibility(View.GONE);
            tvStatus.setText(vipBean.getName() + "·暂未开通");
        }

        // Replaces the whole package list with the server's copy, so a reload after payment
        // rebuilds it from scratch.
        vipListAdapter.setNewInstance(vipBean.getVip_list());
    }


    /**
     * 获取基本信息
     */
    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Only the login token is sent with this request.
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<VipBean> subscriber = new ModelSubscriber<VipBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // The spinner opened by showLoading at the top of getInfo is closed only here.
                hideLoading();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(VipBean bean) {
                setInfo(bean);
            }
        };
        // The request runs on the io scheduler and the callbacks on the main thread, because
        // onSuccess writes to views.
        RetrofitEngine.getInstence().API().vipList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @OnClick({R.id.layout_xieyi, R.id.tv_pay ,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_xieyi:
                // Tapping the agreement row toggles the icon's selected state, which the pay
                // branch reads as consent.
                ivXieyi.setSelected(!ivXieyi.isSelected());
                break;
            case R.id.tv_pay:
                //立即支付
                if (vipListAdapter.getSelect() == -1) {
                    msgToast("请选择套餐");
                } else if (!ivXieyi.isSelected()) {
                    msgToast("请同意协议");
                } else {
                    pay();
                }
                break;
            case R.id.tv_xieyi:
                //协议
                startActivity(new Intent(mContext, WebviewActivity.class)
                        .putExtra("title", "会员协议")
                        .putExtra("url", Api.BASE_URL + "api/login/H5info?type=3"));
                break;
        }
    }

    /**
     * 支付
     */
    private void pay() {
        showLoading();
        Map map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pay_type", "1");//1 微信
        // getSelect() cannot be -1 here because onViewClicked checked it first; the package id
        // becomes a string by concatenation with "".
        map.put("recharge_id", vipListAdapter.getItem(vipListAdapter.getSelect()).getId() + "");
        ModelSubscriber<WechatPayBean> subscriber = new ModelSubscriber<WechatPayBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(WechatPayBean info) {
                wechatPay(info);
            }
        };
        RetrofitEngine.getInstence().API().payVipOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Runs on the main thread when a WechatSuccessEvent is posted and reloads the status the same
     * way the WXPay success callback does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(WechatSuccessEvent info) {
        getInfo();
    }

    /**
     * 微信支付
     */
    private void wechatPay(WechatPayBean info) {
        // WXPay is initialised with the application context on each payment, and doPay then takes
        // the order details the server returned.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(info, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {

                ToastUtils.showLong("支付成功");
                // Reloads so the header shows the new VIP state and end time.
                getInfo();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each map to their own toast: WeChat missing or too old, bad
                // parameters, and payment failure.
                switch (error_code) {
                    case 1:
                        ToastUtils.showLong("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtils.showLong("参数错误");
                        break;
                    case 3:
                        ToastUtils.showLong("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showLong("支付取消");
            }
        });
    }
}
