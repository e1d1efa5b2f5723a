/*
 * Binds each AddressListBean to a row of item_address_manage: the street address on top and a
 * province, city and country line below. Implementing LoadMoreModule lets the library attach its
 * load-more footer.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.AddressListBean;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> implements LoadMoreModule {

    public AddressListAdapter() {
        super(R.layout.item_address_manage,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean addressListBean) {
        holder.setText(R.id.tv_content,addressListBean.getAddress());
        // The three parts are joined with middle dots, e.g. Guangdong·Shenzhen·Nanshan. Java
        // string concatenation prints a null part as the text null.
        holder.setText(R.id.tv_info,addressListBean.getProvince()+"·"+addressListBean.getCity()+"·"+addressListBean.getCountry());

    }
}
