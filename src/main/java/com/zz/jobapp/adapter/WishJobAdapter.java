/*
 * Lists JobCateBean names in left-aligned item_wish_job_list rows and highlights the selected
 * position in the theme color. setSelect stores the position and redraws every row, so both the
 * new and the old selection repaint.
 */
package com.zz.jobapp.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;

import org.jetbrains.annotations.NotNull;

public class WishJobAdapter extends BaseQuickAdapter<JobCateBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 selects nothing, since no holder position is negative.
     */
    public int select  = -1;

    public WishJobAdapter() {
        super(R.layout.item_wish_job_list, null);
    }

    public void setSelect(int position){
        this.select = position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, JobCateBean item) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        // Gravity is set on every bind, so each row is left-aligned whatever the layout declares.
        layout.setGravity(Gravity.LEFT);
        holder.setText(R.id.tv_content,item.name);
        if(select == holder.getPosition()){
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.colorTheme));
        }else{
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.black_word));
        }
    }
}
