/*
 * Binds résumé work-experience rows: company, industry, department with occupation, a start-end
 * range and the work content. The work content is parsed with Html.fromHtml so its markup appears
 * as formatting. As in the other résumé adapters, isArrow, chosen at construction and true by
 * default, shows or hides every row's arrow.
 */
package com.zz.jobapp.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyResumeBean;

public class MyResumeWorkAdapter extends BaseQuickAdapter<MyResumeBean.ExpBean, BaseViewHolder> implements LoadMoreModule {

    private Boolean isArrow = true;

    public MyResumeWorkAdapter() {
        super(R.layout.item_myresume_workexprience, null);
    }

    public MyResumeWorkAdapter(Boolean isArrow) {
        super(R.layout.item_myresume_workexprience, null);
        this.isArrow = isArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeBean.ExpBean item) {

        helper.setText(R.id.tv_name, item.getCompany());
        helper.setText(R.id.tv_hangye, item.getIndustry());
        // Department and occupation are joined by a middle dot, e.g. "D" and "O" give "D·O".
        helper.setText(R.id.tv_job, item.getDepartment() + "·" + item.getOccupation());
        helper.setText(R.id.tv_time, item.getStart_date() + "-" + item.getEnd_date());
        // The content is parsed as HTML, so its tags turn into styling in tv_content instead of
        // literal text.
        helper.setText(R.id.tv_content, Html.fromHtml(item.getWork_content()));

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        if (isArrow) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

    }

}
