/*
 * Binds job rows for a list that can load more pages and be reordered by dragging
 * (DraggableModule). Each row shows only the job name and the same 丨-joined address, education,
 * experience and salary line as JobManageAdapter, with no status handling.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobManageListBean;

public class JobSortAdapter extends BaseQuickAdapter<JobManageListBean, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    public JobSortAdapter() {
        super(R.layout.item_job_sort, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobManageListBean item) {

        helper.setText(R.id.tv_name, item.job_name);
        helper.setText(R.id.tv_info, item.address + "丨" + item.education + "丨" + item.experience + "丨" + item.salary);

    }

}
