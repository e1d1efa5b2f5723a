/*
 * Lists uploaded resume files, each item_file_resume row showing the file name and an info line.
 */
package com.zz.jobapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.FileResumeBean;

public class FileResumeAdapter extends BaseQuickAdapter<FileResumeBean, BaseViewHolder> implements LoadMoreModule {

    public FileResumeAdapter() {
        super(R.layout.item_file_resume,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileResumeBean invoiceListBean) {
        holder.setText(R.id.tv_name, invoiceListBean.name);
        // The info line is the size, two spaces, create_time, then the suffix 上传. A size of 1.2MB,
        // for example, gives 1.2MB, two spaces, the time text and 上传.
        holder.setText(R.id.tv_info, invoiceListBean.size+"  "+invoiceListBean.create_time+"上传");
    }
}
