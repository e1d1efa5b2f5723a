/*
 * Loads pages of the job list for a JobListView and sends each outcome to the matching view
 * callback. refreshList and loadMoreList make the same jobList request with the caller's parameter
 * map. They differ only in which view methods receive the result. Each request runs on an IO
 * thread and reports on the Android main thread. Its subscriber is added to the inherited
 * linkedList before the request starts.
 */
package com.zz.jobapp.mvp.job.presenter;

import com.daofeng.baselibrary.base.BasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArrayPageSubscriber;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.mvp.job.contract.JobListContract;
import com.zz.jobapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class JobPresenter extends BasePresenter<JobListContract.JobListView> implements JobListContract.JobListPresenter {
    public JobPresenter(JobListContract.JobListView listView) {
        super(listView);
    }

    @Override
    public void refreshList(Map<String, String> map) {
        // Maps the four outcomes onto the refresh callbacks: a list of items, an empty page, a
        // server error code wrapped in an ApiException that carries the message, or a transport
        // error passed on as it is.
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<JobHomeBean>() {

            @Override
            public void onSuccess(List<JobHomeBean> list) {
                mView.refreshSuccess(list);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.refreshFail(new ApiException(new Throwable(msg), code));
            }

            @Override
            public void onHttpError(ApiException ex) {
                mView.refreshFail(ex);
            }

            // VIP codes have no effect on this list.
            @Override
            public void isVip(int code) {
            }
        };
        // The subscriber goes into the inherited linkedList before subscribe, so it is already
        // there while the request is in flight.
        linkedList.add(subscriber);
        // The network call runs on Schedulers.io(), and the callbacks that touch mView run on the
        // main thread, where view updates must happen.
        RetrofitEngine.getInstence().API().jobList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<JobHomeBean>() {

            @Override
            public void onSuccess(List<JobHomeBean> list) {
                mView.loadMoreSuccess(list);
            }

            @Override
            public void onNoData() {
                // On load-more, an empty page is reported as the end of paging rather than as no
                // data.
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg), code));
            }

            @Override
            public void onHttpError(ApiException ex) {
                mView.loadMoreFail(ex);
            }

            @Override
            public void isVip(int code) {
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().jobList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
