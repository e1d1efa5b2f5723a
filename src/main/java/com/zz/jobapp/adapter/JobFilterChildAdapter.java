/*
 * Lays out the child categories of one group as tags. The tag whose id equals job_id gets the
 * theme colour and the selected background; every other tag gets the normal colour and background.
 */
package com.zz.jobapp.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;

import java.util.List;

public class JobFilterChildAdapter extends BaseQuickAdapter<JobCateBean, BaseViewHolder> implements LoadMoreModule {
    public JobFilterChildAdapter(List<JobCateBean> list) {
        super(R.layout.item_filter, list);

    }

    /**
     * setSelect only stores the id and does not redraw, so it must be called before the adapter is
     * attached, as JobFilterAdapter does.
     */
    public String job_id = "";

    public void setSelect(String job_id) {
        this.job_id = job_id;
    }

    public String getSelect() {
        return job_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCateBean item) {
        helper.setText(R.id.tv, item.name);
        // Both branches set colour and background because recycled views keep the previous item's
        // styling.
        if (item.id.equals(job_id)) {
            helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.colorTheme));
            helper.setBackgroundResource(R.id.tv, R.drawable.flow_filter_select);
        } else {
            helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.black_word));
            helper.setBackgroundResource(R.id.tv, R.drawable.flow_unselect);
        }
    }
}
