/*
 * Binds résumé job-intention rows: occupation, salary and status text, plus the trailing arrow
 * switched on or off by isArrow as in the other résumé adapters. It also registers iv_add as a
 * child-click view, so the owner's child-click listener on this adapter is notified when that view
 * in a row is tapped.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyWishJobBean;

public class MyResumeIntentionAdapter extends BaseQuickAdapter<MyWishJobBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Defaults to true; a null passed to the second constructor fails on unboxing in convert.
     */
    private Boolean isArrow = true;

    public MyResumeIntentionAdapter() {
        super(R.layout.item_myresume_intention, null);
    }

    public MyResumeIntentionAdapter(Boolean isArrow) {
        super(R.layout.item_myresume_intention, null);
        this.isArrow = isArrow;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyWishJobBean.ListBean item) {

        // Runs on each bind and registers the id on the adapter, not on this row.
        addChildClickViewIds(R.id.iv_add);

        helper.setText(R.id.tv_name, item.getOccupation());
        helper.setText(R.id.tv_salary, item.getSalary());
        helper.setText(R.id.tv_type, item.getStatus());

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        if (isArrow) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

    }

}
