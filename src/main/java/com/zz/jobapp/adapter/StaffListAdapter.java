/*
 * Binds each StaffListBean to an item_staff_list row with name, job text, an avatar loaded through
 * DFImage, and a memo line whose wording and color come from the integer status. Statuses 1 to 3
 * show a resigned, pending-review or review-failed label in light_black. Status 4 shows an
 * employed label with the open-job count in the theme color.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.StaffListBean;

import org.jetbrains.annotations.NotNull;

public class StaffListAdapter extends BaseQuickAdapter<StaffListBean, BaseViewHolder> implements LoadMoreModule {

    public StaffListAdapter() {
        super(R.layout.item_staff_list, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StaffListBean item) {
        holder.setText(R.id.tv_name,item.getRealname());
        holder.setText(R.id.tv_info,item.getJob());
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar),item.getAvatar());
        // Only statuses 1 through 4 are handled; for any other value the memo view's text and
        // color stay as they were last set on this holder.
        switch (item.getStatus()){
            case 1:
                holder.setTextColor(R.id.tv_memo, ColorUtils.getColor(R.color.light_black));
                holder.setText(R.id.tv_memo, "已离职");
                break;
            case 2:
                holder.setTextColor(R.id.tv_memo, ColorUtils.getColor(R.color.light_black));
                holder.setText(R.id.tv_memo, "待审核");
                break;
            case 3:
                holder.setTextColor(R.id.tv_memo, ColorUtils.getColor(R.color.light_black));
                holder.setText(R.id.tv_memo, "审核失败");
                break;
            case 4:
                holder.setTextColor(R.id.tv_memo, ColorUtils.getColor(R.color.colorTheme));
                // The count sits between the label and the unit, so a count of 3 gives
                // "在职，在招职位3个".
                holder.setText(R.id.tv_memo, "在职，在招职位"+item.getCount()+"个");
                break;
        }


    }
}
