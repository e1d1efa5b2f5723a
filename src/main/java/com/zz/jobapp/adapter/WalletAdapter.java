/*
 * Shows each WalletBean log entry as an item_wallet row with its memo, creation time and used
 * amount, each set as text exactly as the bean returns it; load-more paging comes from
 * LoadMoreModule.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.WalletBean;

import org.jetbrains.annotations.NotNull;

public class WalletAdapter extends BaseQuickAdapter<WalletBean.LogBean, BaseViewHolder> implements LoadMoreModule {
    public WalletAdapter() {
        super(R.layout.item_wallet, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WalletBean.LogBean item) {
        holder.setText(R.id.tv_title,item.getMemo());
        holder.setText(R.id.tv_time,item.getCreate_time());
        holder.setText(R.id.tv_money,item.getUse_amount());
    }
}
