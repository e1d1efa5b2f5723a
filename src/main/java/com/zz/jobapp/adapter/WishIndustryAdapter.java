/*
 * Lists JobCateBean names and colors the row at the selected position in the theme color and all
 * others in black_word. The no-arg constructor uses item_wish_industry_list, while the list
 * constructor uses item_wish_job_list with the given data.
 */
package com.zz.jobapp.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WishIndustryAdapter extends BaseQuickAdapter<JobCateBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Public and -1 by default, so no row matches; writing it directly skips the redraw that
     * setSelect triggers.
     */
    public int select  = -1;

    public WishIndustryAdapter() {
        super(R.layout.item_wish_industry_list);
    }

    public WishIndustryAdapter(List<JobCateBean> list) {
        super(R.layout.item_wish_job_list,list);
    }

    public void setSelect(int position){
        this.select = position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, JobCateBean item) {
        holder.setText(R.id.tv_content,item.name);
        if(select == holder.getPosition()){
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.colorTheme));
        }else{
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.black_word));
        }
    }
}
