/*
 * Shows a paged list of WalletBean.LogBean records from the capInfo endpoint in a RecyclerView.
 * initData sets up the list and loads page 1 through refresh. The adapter's load-more listener,
 * attached in initListener, raises the shared page field and calls loadMore to append the next
 * page. Both requests send the login token and page number, run on the io scheduler and report
 * back on the main thread, where ArraySubscriber callbacks replace, append, end or fail the list,
 * or show the empty layout. The back button closes the screen through onViewClicked.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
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
import java.util.List;
import java.util.Map;

public class MoneyDetailActivity extends BaseMvpActivity {

    /**
     * View fields are filled in by MoneyDetailActivity_ViewBinding from the layout and stay set
     * until its unbind nulls them.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView ivMore;
    LinearLayout titleBarLayout;
    RecyclerView recyclerView;
    /**
     * Page number sent with every request. It starts at 1 and only the load-more listener changes
     * it; a failed load-more steps it back.
     */
    int page=1;
    /**
     * Both request paths and the load-more listener use this adapter, so it has to be created in
     * initData before any of them run.
     */
    WalletAdapter walletAdapter;
    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1 dp divider, converted to pixels, in the layout background colour between rows.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        walletAdapter=new WalletAdapter();
        recyclerView.setAdapter(walletAdapter);
        refresh();
    }

    @Override
    public void initListener() {
        walletAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so loadMore asks for the next page. For example, with
                // page 1 shown the first load-more requests page 2, and if that fails page drops
                // back to 1, so the next attempt asks for 2 again.
                page++;
                loadMore();
            }
        });
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    /**
     * No presenter is created; this screen sends its requests straight through RetrofitEngine.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, ColorUtils.getColor(R.color.colorTheme));
    }

    /**
     * Only the back view's id is handled, so a click that reaches here from iv_more passes through
     * the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Fetches the current page and replaces the adapter's data with it. On no data and on both
     * error paths the list is cleared before the empty_wallet layout is set.
     */
    private void refresh(){
        Map<String, String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page",page+"");
        ArraySubscriber subscriber=new ArraySubscriber<WalletBean.LogBean>() {
            @Override
            public void onSuccess(List<WalletBean.LogBean> list) {
                walletAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // Clearing the data leaves the adapter with no items, which lets the empty layout
                // show instead of a stale list.
                walletAdapter.setNewInstance(null);
                walletAdapter.setEmptyView(R.layout.empty_wallet);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                walletAdapter.setNewInstance(null);
                walletAdapter.setEmptyView(R.layout.empty_wallet);
            }

            @Override
            public void onHttpError(ApiException ex) {
                msgToast(ex.getMessage());
                walletAdapter.setNewInstance(null);
                walletAdapter.setEmptyView(R.layout.empty_wallet);
            }
        };
        // The request runs on the io scheduler, and callbacks come back on the main thread because
        // they change the adapter.
        RetrofitEngine.getInstence().API()
                .capInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Sends the same request as refresh for the page the listener just raised, and appends the
     * result instead of replacing the list. Each of the four callbacks leaves the load-more module
     * complete, ended or failed.
     */
    private void loadMore(){
        Map<String, String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page",page+"");
        ArraySubscriber subscriber=new ArraySubscriber<WalletBean.LogBean>() {
            @Override
            public void onSuccess(List<WalletBean.LogBean> list) {
                walletAdapter.addData(list);
                // Marks this page as finished so that load-more can fire again for the next one.
                walletAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // An empty page ends load-more. page keeps the number of the page that came back
                // empty.
                walletAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Undoes the listener's increment so that a retry asks for the same page.
                page--;
                walletAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onHttpError(ApiException ex) {
                msgToast(ex.getMessage());
                page--;
                walletAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        RetrofitEngine.getInstence().API()
                .capInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
