/*
 * Lists the user's jobs with status "1" in a list the user can reorder by dragging, and saves the
 * new order when a drag ends. initData creates the adapter and loads the list through refresh.
 * initListener uses that adapter, so it needs initData to have run first. Each finished drag sends
 * every id, in its current order, to sortJob. A successful save posts a JobSortEvent on the
 * default EventBus and closes the screen.
 */
package com.zz.jobapp.mvp2.talent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.JobSortAdapter;
import com.zz.jobapp.bean.JobManageListBean;
import com.zz.jobapp.bean.JobSortEvent;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobSortActivity extends BaseMvpActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initData. Its current item order, not the server's, is what gets sent when a drag
     * ends.
     */
    JobSortAdapter jobSortAdapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("职位排序");
        jobSortAdapter = new JobSortAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(jobSortAdapter);
        refresh();
    }

    @Override
    public void initListener() {
        // Dragging is switched on here rather than in initData, so the adapter must already exist
        // when this runs.
        jobSortAdapter.getDraggableModule().setDragEnabled(true);
        jobSortAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
                String sort_ids = "";
                for (int i = 0; i < jobSortAdapter.getData().size(); i++) {
                    if (sort_ids.equals("")) {
                        sort_ids = jobSortAdapter.getItem(i).id;
                    } else {
                        sort_ids += "," + jobSortAdapter.getItem(i).id;
                    }
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
                // Joins the ids in their current order, with no comma before the first. Example:
                // ids "7", "3", "9" give "7,3,9".
                String sort_ids = "";
                for (int i = 0; i < jobSortAdapter.getData().size(); i++) {
                    if (sort_ids.equals("")) {
                        sort_ids = jobSortAdapter.getItem(i).id;
                    } else {
                        sort_ids += "," + jobSortAdapter.getItem(i).id;
                    }
                }
                // Each drag end makes one request. The first one that succeeds closes the screen,
                // so later drags on this visit are only saved if earlier saves failed.
                sortJob(sort_ids);
            }
        });
    }


    private void sortJob(String sort_ids) {

        // Paired with hideLoading in onAfter below, so the loading indicator is shown only while
        // the request is running.
        showLoading();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("sort_ids", sort_ids);
        requestParams.put("token", LoginUtils.getToken());
        MsgSubscriber httpCallback = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // Posted before finish so that listeners elsewhere hear the new order as this
                // screen closes.
                EventBus.getDefault().post(new JobSortEvent());
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException msg) {
                msgToast(msg.getMessage());
            }
        };
        // The request runs on the IO scheduler and the callbacks run on the main thread, where
        // toasts and finish must happen.
        RetrofitEngine.getInstence().API().sortJob(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(httpCallback);
    }

    /**
     * Asks myJobs for the user's jobs filtered by status "1" and fills the adapter with the
     * result.
     */
    private void refresh() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("token", LoginUtils.getToken());
        requestParams.put("status", "1");
        ArraySubscriber<JobManageListBean> httpCallback = new ArraySubscriber<JobManageListBean>() {

            @Override
            public void onSuccess(List<JobManageListBean> data) {
                // Replaces the adapter's whole list, so the order shown is the order the server
                // returned.
                jobSortAdapter.setNewInstance(data);
            }

            @Override
            public void onNoData() {
                jobSortAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Both errors and the no-data case show the same empty layout. The errors also
                // show the message.
                jobSortAdapter.setEmptyView(R.layout.empty_search);
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException msg) {
                jobSortAdapter.setEmptyView(R.layout.empty_search);
                msgToast(msg.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().myJobs(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(httpCallback);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used. This activity makes its requests itself through RetrofitEngine.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_sort;
    }

}
