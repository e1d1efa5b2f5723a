/*
 * Shows a fixed list of filter option strings, passed in at construction, as item_filter rows with
 * one highlighted by position.
 */
package com.zz.jobapp.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;

import java.util.List;

public class FilterItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    /**
     * Position of the highlighted option. It defaults to 0, so the first string starts selected.
     * setSelect changes it and redraws; assigning the field alone does not.
     */
    public int select = 0;
    public FilterItemAdapter(List<String> list) {
        super(R.layout.item_filter,list);
    }

    public void setSelect(int select){
        this.select = select;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv,s);
        // The chosen row gets colorTheme text on flow_filter_select. Every other row is reset to
        // black_word on flow_unselect, so recycled rows never keep a stale highlight.
        if(select == holder.getPosition()){
            holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.colorTheme));
            holder.setBackgroundResource(R.id.tv, R.drawable.flow_filter_select);
        }else{
            holder.setTextColor(R.id.tv,ColorUtils.getColor(R.color.black_word));
            holder.setBackgroundResource(R.id.tv, R.drawable.flow_unselect);
        }

    }


}
