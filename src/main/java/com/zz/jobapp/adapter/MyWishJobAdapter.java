/*
 * Binds job-intention rows from MyWishJobBean.ListBean with occupation, salary and status text for
 * a paged list. It shows the same three fields as MyResumeIntentionAdapter but has no arrow switch
 * and registers no child-click views.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyWishJobBean;

public class MyWishJobAdapter extends BaseQuickAdapter<MyWishJobBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MyWishJobAdapter() {
        super(R.layout.item_my_wish_job, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWishJobBean.ListBean item) {

        helper.setText(R.id.tv_name, item.getOccupation());
        helper.setText(R.id.tv_salary, item.getSalary());
        helper.setText(R.id.tv_type, item.getStatus());

    }

}
