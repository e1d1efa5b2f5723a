/*
 * Renders one chat contact per item_chat row from a ChatUserListBean: avatar, nickname, the staff
 * field under tv_job, and the creation time.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.ChatUserListBean;

public class ChatUserListAdapter extends BaseQuickAdapter<ChatUserListBean, BaseViewHolder> implements LoadMoreModule  {

    public ChatUserListAdapter() {
        super(R.layout.item_chat,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatUserListBean chatUserListBean) {
        // Loading the avatar URL is handed to DFImage. The text fields are shown without
        // formatting, so create_time appears exactly as delivered.
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar), chatUserListBean.avatar);
        holder.setText(R.id.tv_title,  chatUserListBean.nickname);
        holder.setText(R.id.tv_job,  chatUserListBean.staff);
        holder.setText(R.id.tv_time,  chatUserListBean.create_time);
    }
}
