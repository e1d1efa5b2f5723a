/*
 * Lists VIP plans as item_vip cards showing name, price and a struck-through original price, and
 * tracks one selected card by adapter position. setSelect stores the position and redraws every
 * row. convert then compares each holder's position with it to choose the checkbox state and the
 * border drawable.
 */
package com.zz.jobapp.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.VipBean;

import org.jetbrains.annotations.NotNull;

public class VipListAdapter extends BaseQuickAdapter<VipBean.VipListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 means no plan is selected, since no holder position matches it.
     */
    private int select = -1;

    public VipListAdapter() {
        super(R.layout.item_vip, null);
    }

    /**
     * Rebinding all rows is needed so the previously selected card also loses its highlight.
     */
    public void setSelect(int position){
        this.select = position;
        notifyDataSetChanged();
    }

    public int getSelect(){
        return this.select;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VipBean.VipListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, "¥" + item.getAmount());
        TextView postTextView = holder.getView(R.id.tv_yuanjia);
        // setFlags replaces the paint's flags with the strike-through flag alone.
        postTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_yuanjia, item.getOld_amount());

        RelativeLayout layoutItem = (RelativeLayout) holder.getView(R.id.layout_item);
        ImageView ivCb = (ImageView) holder.getView(R.id.iv_cb);

        if(holder.getPosition() == select){
            ivCb.setSelected(true);
            layoutItem.setBackgroundResource(R.drawable.shape_vip_line_corner);
        }else{
            ivCb.setSelected(false);
            layoutItem.setBackgroundResource(R.drawable.shape_gray_line_corner);
        }

    }

}
