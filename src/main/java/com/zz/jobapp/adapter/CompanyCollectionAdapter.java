/*
 * Binds saved companies, one CollectionCompanyBean per item_collection_company row, showing the
 * logo, name, a nature-and-scale line and the address.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CollectionCompanyBean;

public class CompanyCollectionAdapter extends BaseQuickAdapter<CollectionCompanyBean, BaseViewHolder> implements LoadMoreModule {

    public CompanyCollectionAdapter() {
        super(R.layout.item_collection_company,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionCompanyBean companyBean) {
        // DFImage loads the logo URL into iv_company.
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_company), companyBean.logo);
        holder.setText(R.id.tv_company_name,companyBean.name);
        // Nature and scale are joined with the full-width bar 丨. A null value shows as the text
        // null through string concatenation.
        holder.setText(R.id.tv_guimo,companyBean.nature+"丨"+companyBean.scale);
        holder.setText(R.id.tv_address,companyBean.address);
    }
}
