/*
 * Shows a company gallery from plain URL strings in item_company_detail_photo rows, adding a play
 * icon over entries that point at video files.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;

public class CompanyPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public CompanyPhotoAdapter() {
        super(R.layout.item_company_detail_photo,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String photoBean) {
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_pic),photoBean);
        ImageView videoPlay = (ImageView) holder.getView(R.id.iv_video);
        // The suffix test is case-sensitive: a.mp4 or b.avi shows iv_video, while c.MP4 or d.mov
        // hides it. Entries must be non-null because endsWith is called on them directly.
        if(photoBean.endsWith(".mp4")||photoBean.endsWith(".avi")){
            videoPlay.setVisibility(View.VISIBLE);
        }else{
            // GONE is set explicitly so that a recycled row which showed a video does not keep the
            // icon.
            videoPlay.setVisibility(View.GONE);
        }
    }
}
