/*
 * Shows each top-level job category as a title over a three-column grid of its children, and keeps
 * one selected job id across all groups. Each bind builds a fresh JobFilterChildAdapter and hands
 * it the current job_id. A child tap stores the tapped id through setJob_id, which redraws every
 * group so that only the matching child is highlighted. The owning screen reads the choice back
 * with getJob_id.
 */
package com.zz.jobapp.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;

import java.util.List;

public class JobFilterAdapter extends BaseQuickAdapter<JobCateBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Currently selected child category id, shared by every group; null until setJob_id is called.
     */
    private String job_id ;

    public void setJob_id(String job_id) {
        this.job_id = job_id;
        // A full refresh rebinds every group, so each newly built child adapter picks up the new
        // selection.
        notifyDataSetChanged();
    }

    public String getJob_id() {
        return job_id;
    }

    public JobFilterAdapter() {
        super(R.layout.item_job_filter, null);

    }

    public JobFilterAdapter(List<JobCateBean> list) {
        super(R.layout.item_job_filter, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, JobCateBean item) {
       helper.setText(R.id.tv_title,item.name);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Scrolling is left to the outer list, so the inner grid takes no nested scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        JobFilterChildAdapter childAdapter = new JobFilterChildAdapter(item.child);
        childAdapter.setSelect(job_id);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JobCateBean job = (JobCateBean) childAdapter.getItem(position);
                setJob_id(job.id);
            }
        });
    }
}
