/*
 * Shows invited people, one InviteListBean.InviteChildBean per item_invite_list row, with their
 * real name, id, time and avatar.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.InviteListBean;

public class InviteListAdapter extends BaseQuickAdapter<InviteListBean.InviteChildBean, BaseViewHolder> implements LoadMoreModule {

    public InviteListAdapter() {
        super(R.layout.item_invite_list,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteListBean.InviteChildBean listBean) {
        holder.setText(R.id.tv_name, listBean.realname);
        // The id is displayed through setText as the bean holds it, with no formatting.
        holder.setText(R.id.tv_id,listBean.id);
        holder.setText(R.id.tv_time,listBean.create_time);
        // DFImage loads the avatar URL into iv_avatar.
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar),listBean.avatar);
    }
}
