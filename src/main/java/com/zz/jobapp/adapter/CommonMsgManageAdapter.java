/*
 * Feeds CommonMsgBean items into item_common_msg_manage rows and writes only each message's
 * content into tv_content. It differs from CommonMsgAdapter only in its layout and target view.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CommonMsgBean;

public class CommonMsgManageAdapter extends BaseQuickAdapter<CommonMsgBean, BaseViewHolder> implements LoadMoreModule {

    public CommonMsgManageAdapter() {
        super(R.layout.item_common_msg_manage,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonMsgBean commonMsgBean) {
        holder.setText(R.id.tv_content,commonMsgBean.content);
    }
}
