/*
 * Lists JobCateBean names in item_wish_job_list rows and paints the row whose holder position
 * equals select in the theme color and the rest in black_word. Both constructors use the same
 * layout, and one of them also takes initial data.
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

public class WishJobChildAdapter extends BaseQuickAdapter<JobCateBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 means no row is selected.
     */
    public int select  = -1;

    public WishJobChildAdapter() {
        super(R.layout.item_wish_job_list);
    }

    public WishJobChildAdapter(List<JobCateBean> list) {
        super(R.layout.item_wish_job_list, list);
    }

    /**
     * Redraws all rows because the previously highlighted row must be rebound to drop the theme
     * color.
     */
    public void setSelect(int position){
        this.select = position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, JobCateBean item) {
        holder.setText(R.id.tv_content,item.name);
        holder.setText(R.id.tv_content,item.name);
        if(select == holder.getPosition()){
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.colorTheme));
        }else{
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.black_word));
        }
    }
}
