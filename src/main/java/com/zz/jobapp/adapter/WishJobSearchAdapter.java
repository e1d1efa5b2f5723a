/*
 * Shows job search results in item_wish_job_search rows, each with the item's name and its pname
 * text; the list passed to the constructor becomes the initial data.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.SearchJobListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WishJobSearchAdapter extends BaseQuickAdapter<SearchJobListBean, BaseViewHolder> implements LoadMoreModule {

    public WishJobSearchAdapter(List<SearchJobListBean> data) {
        super(R.layout.item_wish_job_search, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SearchJobListBean item) {
        holder.setText(R.id.tv_content,item.name);
        holder.setText(R.id.tv_cate,item.pname);

    }
}
