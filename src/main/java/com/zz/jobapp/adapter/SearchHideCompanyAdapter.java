/*
 * Binds company search results to single-line text rows showing each company's name, on the
 * blocked-company screen, with paging through LoadMoreModule.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;

/**
 * 屏蔽公司
 */
public class SearchHideCompanyAdapter extends BaseQuickAdapter<SearchCompanyBean, BaseViewHolder> implements LoadMoreModule {


    public SearchHideCompanyAdapter() {
        super(R.layout.item_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyBean item) {

        //公司
        helper.setText(R.id.tv, item.getCompany_name());

    }

}
