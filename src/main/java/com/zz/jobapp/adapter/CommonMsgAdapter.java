/*
 * Shows each saved common message as plain text in the single tv view of item_text, with no
 * selection or formatting logic.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CommonMsgBean;

public class CommonMsgAdapter extends BaseQuickAdapter<CommonMsgBean, BaseViewHolder> implements LoadMoreModule {

    public CommonMsgAdapter() {
        super(R.layout.item_text,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonMsgBean commonMsgBean) {
        // Only content is read; no other field of CommonMsgBean affects this row.
        holder.setText(R.id.tv,commonMsgBean.content);
    }
}
