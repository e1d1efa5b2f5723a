package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.HideCompanyBean;

/**
 * Rows for hidden companies, showing only the company field. The adapter starts with no items.
 */
public class HideCompanyAdapter extends BaseQuickAdapter<HideCompanyBean, BaseViewHolder> implements LoadMoreModule {

    public HideCompanyAdapter() {
        super(R.layout.item_hide_company,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, HideCompanyBean listBean) {
        holder.setText(R.id.tv_company_name,listBean.company);
    }
}
