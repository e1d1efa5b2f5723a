/*
 * Shows a company's open positions as item_company_job rows built from JobHomeBean. Each row has
 * the title, salary, experience, education, two category labels, location, and the posting
 * contact's name, role and avatar.
 */
package com.zz.jobapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobHomeBean;

public class CompanyJobAdapter extends BaseQuickAdapter<JobHomeBean, BaseViewHolder> implements LoadMoreModule {

    public CompanyJobAdapter() {
        super(R.layout.item_company_job,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobHomeBean photoBean) {
        holder.setText(R.id.tv_job,photoBean.job_name);
        holder.setText(R.id.tv_salary,photoBean.salary);
        holder.setText(R.id.tv_year,photoBean.experience);
        holder.setText(R.id.tv_xueli,photoBean.education);

        // Unlike HRJobAdapter, this adapter never hides tv_leimu1 or tv_leimu2, so they stay
        // visible even when pname or ppname is empty.
        holder.setText(R.id.tv_leimu1,photoBean.pname);
        holder.setText(R.id.tv_leimu2,photoBean.ppname);
        // City and country are separated by two spaces.
        holder.setText(R.id.tv_address,photoBean.city+"  "+photoBean.country);
        // The contact line reads realname/job; a null job gives the name followed by /null.
        holder.setText(R.id.tv_name,photoBean.send_realname+"/"+photoBean.send_job);
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar),photoBean.send_avatar);

    }
}
