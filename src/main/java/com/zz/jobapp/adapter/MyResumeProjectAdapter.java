/*
 * Binds résumé project rows: project name, role, a start-end range and a description. The
 * description goes through Html.fromHtml, so its markup is rendered as styled text rather than
 * shown as raw tags. A trailing arrow is shown or hidden for all rows according to isArrow, set at
 * construction and true by default.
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

public class MyResumeProjectAdapter extends BaseQuickAdapter<MyResumeBean.ProjectBean, BaseViewHolder> implements LoadMoreModule {

    private Boolean isArrow = true;

    public MyResumeProjectAdapter() {
        super(R.layout.item_myresume_project, null);
    }

    public MyResumeProjectAdapter(Boolean isArrow) {
        super(R.layout.item_myresume_project, null);
        this.isArrow = isArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeBean.ProjectBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_job, item.getRole());
        helper.setText(R.id.tv_time, item.getStart_date() + "-" + item.getEnd_date());
        // Tags in the description such as <b> or <br> become styling and line breaks in
        // tv_content.
        helper.setText(R.id.tv_content, Html.fromHtml(item.getDesc()));

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        if (isArrow) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

    }

}
