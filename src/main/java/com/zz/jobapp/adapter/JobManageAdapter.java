/*
 * Binds each job-posting row of a paged list from a JobManageListBean, turning its numeric review
 * status into a label and showing the failure extras only for a failed review. On every bind
 * convert first hides the failure icon, failure note and edit link, then the status switch sets
 * the label and re-shows those views for status 3. Rows are recycled, so the reset has to come
 * before the switch or a failed row's extras would stay on a reused row.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobManageListBean;

public class JobManageAdapter extends BaseQuickAdapter<JobManageListBean, BaseViewHolder> implements LoadMoreModule {

    public JobManageAdapter() {
        super(R.layout.item_job_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobManageListBean item) {

        ImageView iv_fail = (ImageView) helper.getView(R.id.iv_fail);
        TextView tv_fail = (TextView) helper.getView(R.id.tv_fail);
        TextView tv_edit = (TextView) helper.getView(R.id.tv_edit);
        TextView tv_shenhe = (TextView) helper.getView(R.id.tv_shenhe);
        iv_fail.setVisibility(View.GONE);
        tv_fail.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);
        //1-已开放，2-正在审核，3-审核失败，4-已关闭
        switch (item.status) {
            case 1:
                tv_shenhe.setText("开放中");
                break;
            case 2:
                tv_shenhe.setText("审核中");
                break;
            case 3:
                tv_shenhe.setText("审核失败");
                iv_fail.setVisibility(View.VISIBLE);
                tv_fail.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);
                // memo is written into tv_fail only in this branch, right after that view is made
                // visible.
                helper.setText(R.id.tv_fail, item.memo);
                break;
            case 4:
                tv_shenhe.setText("已关闭");
                break;
        }

        helper.setText(R.id.tv_name, item.job_name);
        // Four fields joined by 丨, e.g. address "A", education "B", experience "C", salary "D"
        // give "A丨B丨C丨D"; a null field prints as "null" through string concatenation.
        helper.setText(R.id.tv_info, item.address + "丨" + item.education + "丨" + item.experience + "丨" + item.salary);

    }

}
