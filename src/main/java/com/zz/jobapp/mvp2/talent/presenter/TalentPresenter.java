/*
 * Loads pages of talent listings for the list screen. refreshList and loadMoreList each send
 * params to the talentList endpoint on an io thread and return results on the main thread. There,
 * an ArrayPageSubscriber maps each outcome onto the view's refresh or load-more callbacks. Every
 * subscriber is also added to the inherited linkedList. Only refreshList passes the VIP flag on to
 * the view.
 */
package com.zz.jobapp.mvp2.talent.presenter;

import com.daofeng.baselibrary.base.BasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArrayPageSubscriber;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.mvp2.talent.contract.TalentListContract;
import com.zz.jobapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class TalentPresenter extends BasePresenter<TalentListContract.TalentListView> implements TalentListContract.TalentListPresenter{
    public TalentPresenter(TalentListContract.TalentListView iView) {
        super(iView);
    }

    @Override
    public void refreshList(Map<String, String> params) {
        // Success, no data, a server code error and an HTTP failure each map to a single refresh
        // callback on mView.
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<TalentListBean>() {

            @Override
            public void onSuccess(List<TalentListBean> list) {
                mView.refreshSuccess(list);
            }

            @Override
            public void isVip(int isVip) {
                mView.isVip(isVip);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            // A server error code is wrapped in an ApiException that carries msg and code, so the
            // view handles it through the same refreshFail path as a transport failure.
            @Override
            public void onCodeError(int code, String msg) {
                mView.refreshFail(new ApiException(new Throwable(msg),code));
            }

            @Override
            public void onHttpError(ApiException exception) {
                mView.refreshFail(exception);
            }

        };
        linkedList.add(subscriber);
        // subscribeOn puts the request on the io scheduler, and observeOn brings every callback
        // back to the main thread, where mView's widgets can be touched.
        RetrofitEngine.getInstence().API()
                .talentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> params) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<TalentListBean>() {

            // Later pages ignore the VIP flag because only the first page updates the view's VIP
            // state.
            @Override
            public void isVip(int isVip) {

            }

            @Override
            public void onSuccess(List<TalentListBean> list) {
                mView.loadMoreSuccess(list);
            }

            @Override
            public void onNoData() {
                // On load-more, no data ends paging instead of showing the empty state that
                // refresh uses.
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg),code));
            }

            @Override
            public void onHttpError(ApiException exception) {
                mView.loadMoreFail(exception);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .talentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
