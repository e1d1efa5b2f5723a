/*
 * Lists cash amounts as selectable entries, one CashListBean per item_cash row, with a single
 * highlighted entry tracked by adapter position in select.
 */
package com.zz.jobapp.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CashDetailBean;

public class CashListAdapter extends BaseQuickAdapter<CashDetailBean.CashListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Adapter position of the highlighted row. The default 0 highlights the first amount. Writing
     * the field directly does not redraw any rows.
     */
    public int select = 0;

    public CashListAdapter() {
        super(R.layout.item_cash, null);
    }

    /**
     * Rebinds every row, so the previous choice loses the white-on-button style and the new one
     * gains it. Moving from 0 to 2, for example, redraws both rows.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    @Override
    protected void convert(BaseViewHolder holder, CashDetailBean.CashListBean cashListBean) {
        holder.setText(R.id.tv_content, cashListBean.amount);
        // Both branches set colour and background because rows are recycled and would otherwise
        // keep the style of an earlier item.
        if (select == holder.getPosition()) {
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.white));
            holder.setBackgroundResource(R.id.tv_content, R.drawable.shape_btn_corner);
        } else {
            holder.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.black_word));
            holder.setBackgroundResource(R.id.tv_content, R.drawable.shape_dialog_edit_gray);
        }
    }
}
