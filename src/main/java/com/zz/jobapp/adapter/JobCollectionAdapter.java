/*
 * Renders each JobHomeBean as a job card. The card shows job, salary, experience, education, two
 * category labels, city and district, the poster's avatar loaded through DFImage, and a combined
 * poster line. Each category label is hidden when its text is empty.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobHomeBean;

public class JobCollectionAdapter extends BaseQuickAdapter<JobHomeBean, BaseViewHolder> implements LoadMoreModule {
    public JobCollectionAdapter() {
        super(R.layout.item_job_collection, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, JobHomeBean item) {
        helper.setText(R.id.tv_job, item.job_name);
        helper.setText(R.id.tv_salary, item.salary);
        helper.setText(R.id.tv_year, item.experience);
        helper.setText(R.id.tv_xueli, item.education);
        helper.setText(R.id.tv_leimu1, item.pname);
        helper.setText(R.id.tv_leimu2, item.ppname);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), item.send_avatar);
        // Joins the poster's name and job with a slash, e.g. name "A" and job "B" show "A/B"; a
        // null part shows as the text null.
        helper.setText(R.id.tv_person, item.send_realname + "/" + item.send_job);
        helper.setText(R.id.tv_city , item.city);
        helper.setText(R.id.tv_qu , item.country);
        // Visibility is set in both branches because rows are recycled: a label hidden for an
        // earlier item must be shown again when the new item has a category.
        if (StringUtils.isEmpty(item.pname)){
            helper.getView(R.id.tv_leimu1).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_leimu1).setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(item.ppname)){
            helper.getView(R.id.tv_leimu2).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_leimu2).setVisibility(View.VISIBLE);
        }
    }
}
