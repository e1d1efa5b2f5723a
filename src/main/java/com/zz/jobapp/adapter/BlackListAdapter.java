/*
 * Shows blocked users from the Tencent IM SDK, one V2TIMFriendInfo per item_black_list row, with
 * the nickname and avatar read from the friend's user profile.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.zz.jobapp.R;

public class BlackListAdapter extends BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder> implements LoadMoreModule {

    public BlackListAdapter() {
        super(R.layout.item_black_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, V2TIMFriendInfo friendInfo) {
        friendInfo.getUserProfile().getSelfSignature();
        // Every field comes from getUserProfile(), so each item must carry a non-null profile.
        holder.setText(R.id.tv_name, friendInfo.getUserProfile().getNickName());
        // DFImage loads the profile's face URL into iv_avatar.
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar), friendInfo.getUserProfile().getFaceUrl());

    }
}
