/*
 * Binds each NoticeListBean to one item_notice_list row by copying three fields into three
 * TextViews, without any formatting.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.NoticeListBean;

import org.jetbrains.annotations.NotNull;

/**
 * System notices: title, content and create time, shown as received.
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    public NoticeListAdapter() {
        // Passing null data means the adapter starts with no items, and the list is supplied later
        // through BaseQuickAdapter.
        super(R.layout.item_notice_list, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, NoticeListBean item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_time, item.create_time);
    }
}
