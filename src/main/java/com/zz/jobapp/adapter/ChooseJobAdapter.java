/*
 * Binds each job entry of a SendViewInfoBean into one item_choose_job row, filling in job name,
 * salary, city and creation time. No list is passed to the constructor, so rows appear only after
 * data is set on the adapter.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.SendViewInfoBean;

public class ChooseJobAdapter extends BaseQuickAdapter<SendViewInfoBean.JobsBean, BaseViewHolder> implements LoadMoreModule {
    public ChooseJobAdapter() {
        super(R.layout.item_choose_job, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, SendViewInfoBean.JobsBean item) {
       helper.setText(R.id.tv_job,item.getJob_name());
       helper.setText(R.id.tv_salary,item.getSalary());
       helper.setText(R.id.tv_address,item.getCity());
       // Appending an empty string turns the creation time, whatever its type, into the String
       // that setText needs.
       helper.setText(R.id.tv_time,item.getCreate_time()+"");

    }
}
