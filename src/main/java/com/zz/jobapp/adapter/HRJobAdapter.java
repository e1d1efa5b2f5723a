/*
 * Binds JobHomeBean postings into compact item_hr_job rows: title, salary, experience, education
 * and up to two category labels. It backs the nested job list built in CompanySearchAdapter.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobHomeBean;

public class HRJobAdapter extends BaseQuickAdapter<JobHomeBean, BaseViewHolder> implements LoadMoreModule {

    public HRJobAdapter() {
        super(R.layout.item_hr_job,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobHomeBean photoBean) {
        holder.setText(R.id.tv_job,photoBean.job_name);
        holder.setText(R.id.tv_salary,photoBean.salary);
        holder.setText(R.id.tv_year,photoBean.experience);
        holder.setText(R.id.tv_xueli,photoBean.education);

        // Each category label is shown only when its name is non-null and non-empty. For example,
        // an empty pname hides tv_leimu1 while a set ppname keeps tv_leimu2. Both branches set
        // visibility because rows are recycled.
        TextView textView1 = (TextView) holder.getView(R.id.tv_leimu1);
        if(photoBean.pname!=null&&!photoBean.pname.isEmpty()){
            textView1.setVisibility(View.VISIBLE);
        }else{
            textView1.setVisibility(View.GONE);
        }
        TextView textView2 = (TextView) holder.getView(R.id.tv_leimu2);
        if(photoBean.ppname!=null&&!photoBean.ppname.isEmpty()){
            textView2.setVisibility(View.VISIBLE);
        }else{
            textView2.setVisibility(View.GONE);
        }
        // Text is written after the visibility check, so a hidden label still holds its possibly
        // empty value.
        holder.setText(R.id.tv_leimu1,photoBean.pname);
        holder.setText(R.id.tv_leimu2,photoBean.ppname);
    }
}
