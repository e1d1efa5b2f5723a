/*
 * Binds job rows from JobHomeBean for a paged list: title, salary, experience and education
 * requirements, two category labels, company, the poster's avatar, name and title, city, district
 * and time. The two category labels are hidden whenever their text is null or empty, so a job with
 * one or no category shows only the labels it has.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobHomeBean;

public class MyJobListAdapter extends BaseQuickAdapter<JobHomeBean, BaseViewHolder> implements LoadMoreModule {

    public MyJobListAdapter() {
        super(R.layout.item_my_job_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobHomeBean item) {


        helper.setText(R.id.tv_job, item.job_name);
        helper.setText(R.id.tv_salary, item.salary);
        helper.setText(R.id.tv_year, item.experience);
        helper.setText(R.id.tv_xueli, item.education);
        helper.setText(R.id.tv_leimu1, item.pname);
        helper.setText(R.id.tv_leimu2, item.ppname);
        helper.setText(R.id.tv_company, item.company_name);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), item.send_avatar);
        // Poster name and title joined by a slash, e.g. send_realname "A" and send_job "B" give
        // "A/B".
        helper.setText(R.id.tv_person, item.send_realname + "/" + item.send_job);
        helper.setText(R.id.tv_city, item.city);
        helper.setText(R.id.tv_qu, item.country);
        helper.setText(R.id.tv_time, item.create_time);

        TextView tv_leimu1 = helper.getView(R.id.tv_leimu1);
        // Both branches set visibility because rows are recycled: a label hidden for one job must
        // be shown again when the row is reused for a job that has that category.
        if (item.pname != null && !item.pname.isEmpty()) {
            tv_leimu1.setVisibility(View.VISIBLE);
        } else {
            tv_leimu1.setVisibility(View.GONE);
        }

        TextView tv_leimu2 = helper.getView(R.id.tv_leimu2);

        if (item.ppname != null && !item.ppname.isEmpty()) {
            tv_leimu2.setVisibility(View.VISIBLE);
        } else {
            tv_leimu2.setVisibility(View.GONE);
        }


    }

}
