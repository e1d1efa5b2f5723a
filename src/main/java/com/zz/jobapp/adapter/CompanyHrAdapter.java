/*
 * Lists a company's staff from CompanyDetailBean.StaffBean entries. Each item_company_hr row shows
 * the avatar, real name and job title, read through the bean's getters.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyDetailBean;

public class CompanyHrAdapter extends BaseQuickAdapter<CompanyDetailBean.StaffBean, BaseViewHolder> implements LoadMoreModule {

    public CompanyHrAdapter() {
        super(R.layout.item_company_hr,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyDetailBean.StaffBean photoBean) {
        // DFImage fills iv_avatar from the avatar URL; the name and job text are then shown
        // unchanged.
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar),photoBean.getAvatar());
        holder.setText(R.id.tv_name,photoBean.getRealname());
        holder.setText(R.id.tv_zhiwei,photoBean.getJob());
    }
}
