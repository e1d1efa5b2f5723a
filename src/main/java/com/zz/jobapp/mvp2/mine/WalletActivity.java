/*
 * Shows the wallet: the balance, yesterday's amount, the total amount and a list of log entries,
 * all fetched once in initData with the login token. The screen draws its own title bar with back
 * and more icons instead of the base one, and tints the status bar with the theme colour. The back
 * icon closes the screen. The more icon, the cash text and the money-detail text each open another
 * activity without extras.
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.WalletAdapter;
import com.zz.jobapp.bean.WalletBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WalletActivity extends BaseMvpActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_yestoday)
    TextView tvYestoday;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Returning false turns off the base activity's title bar, because this layout supplies
     * iv_back, tv_title and iv_more itself.
     */
    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with colorTheme so it matches the screen's own header.
        StatusBarCompat.setStatusBarColor(this, ColorUtils.getColor(R.color.colorTheme));
    }

    /**
     * Built in initData and filled only by getInfo's success callback.
     */
    WalletAdapter walletAdapter;

    @Override
    public void initData() {
        // The divider is added below with a height of 1 dp in the bg_layout colour; its remaining
        // arguments are passed as false and four zeros.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //列表分割线
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1),
                ColorUtils.getColor(R.color.bg_layout), false,
                0, 0, 0, 0));
        walletAdapter = new WalletAdapter();
        recyclerView.setAdapter(walletAdapter);

        getInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_cash, R.id.tv_money_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the screen; the back icon is needed because the base title bar is turned
                // off.
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(mContext, PayManageActivity.class));
                break;
            case R.id.tv_cash:
                //提现
                startActivity(new Intent(mContext, CashActivity.class));
                break;
            case R.id.tv_money_detail:
                //零钱明细
                startActivity(new Intent(mContext, MoneyDetailActivity.class));
                break;
        }
    }


    /**
     * 获取钱包信息
     */
    private void getInfo() {
        // The spinner opened here is closed only in the subscriber's onAfter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<WalletBean> subscriber = new ModelSubscriber<WalletBean>() {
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
            public void onSuccess(WalletBean info) {
                // Concatenating with "" turns each value into a string whatever its type, so
                // setText never takes it as a resource id; a balance of 12.5 shows as 12.5.
                tvMoney.setText(info.getAmount() + "");
                tvYestoday.setText(info.getYes_amount() + "");
                tvTotal.setText(info.getTotal_amount() + "");
                // A null log list and an empty one are handled the same way: the adapter is
                // emptied and the empty_wallet layout is shown in its place.
                if (info.getLog() != null && info.getLog().size() > 0) {
                    walletAdapter.setNewInstance(info.getLog());
                } else {
                    // Passing null clears any rows from an earlier load before the empty view is
                    // set.
                    walletAdapter.setNewInstance(null);
                    walletAdapter.setEmptyView(R.layout.empty_wallet);
                }
            }
        };
        // The request runs on the io scheduler and the callbacks on the main thread, because
        // onSuccess writes to views.
        RetrofitEngine.getInstence().API().wallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
