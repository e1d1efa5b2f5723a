/*
 * Renders the main job feed from JobHomeBean items in item_job_list rows. Each bind fills a dozen
 * text fields and the contact avatar, and toggles the two badge frames and two category labels. It
 * then picks one of two colour sets, depending on whether the posting has already been viewed.
 * Because rows are recycled, every visibility and colour is set on both branches of each check, so
 * no row inherits state from the job it showed before.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobHomeBean;

public class JobListAdapter extends BaseQuickAdapter<JobHomeBean, BaseViewHolder> implements LoadMoreModule {

    public JobListAdapter() {
        super(R.layout.item_job_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobHomeBean photoBean) {
        holder.setText(R.id.tv_job, photoBean.job_name);
        // view_count is joined with the suffix 浏览, so a count of 12 gives 12浏览.
        holder.setText(R.id.tv_view, photoBean.view_count + "浏览");
        holder.setText(R.id.tv_salary, photoBean.salary);
        holder.setText(R.id.tv_year, photoBean.experience);
        holder.setText(R.id.tv_xueli, photoBean.education);
        holder.setText(R.id.tv_leimu1, photoBean.pname);
        holder.setText(R.id.tv_leimu2, photoBean.ppname);
        holder.setText(R.id.tv_company, photoBean.name);
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar), photoBean.send_avatar);
        // The contact line reads realname/job; a null part prints as null through string
        // concatenation.
        holder.setText(R.id.tv_person, photoBean.send_realname + "/" + photoBean.send_job);
        holder.setText(R.id.tv_city, photoBean.city);
        holder.setText(R.id.tv_qu, photoBean.country);
        FrameLayout frameLayout1 = (FrameLayout) holder.getView(R.id.layout_jiaji);
        FrameLayout frameLayout2 = (FrameLayout) holder.getView(R.id.layout_recommend);
        // Only the exact value 1 shows layout_jiaji or layout_recommend; 0 or any other value
        // hides the frame.
        if (photoBean.is_hot == 1) {
            frameLayout1.setVisibility(View.VISIBLE);
        } else {
            frameLayout1.setVisibility(View.GONE);
        }
        if (photoBean.is_reco == 1) {
            frameLayout2.setVisibility(View.VISIBLE);
        } else {
            frameLayout2.setVisibility(View.GONE);
        }
        // StringUtils.isEmpty is true for null or zero-length text, so a missing category is
        // removed from the row with GONE. A string of spaces still counts as present and stays
        // visible.
        if (StringUtils.isEmpty(photoBean.pname)) {
            holder.getView(R.id.tv_leimu1).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_leimu1).setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(photoBean.ppname)) {
            holder.getView(R.id.tv_leimu2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_leimu2).setVisibility(View.VISIBLE);
        }

        // An is_view value of 1 switches the row to the muted set: light_black text and a
        // lightTheme salary. Any other value uses black_word for the title and company, colorTheme
        // for the salary, and black_content elsewhere. Both sets cover the same ten views and must
        // stay in step when a field is added.
        if(photoBean.is_view==1){
            holder.setTextColor(R.id.tv_job, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_company, ColorUtils.getColor(R.color.light_black));

            holder.setTextColor(R.id.tv_salary, ColorUtils.getColor(R.color.lightTheme));
            holder.setTextColor(R.id.tv_year, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_xueli, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_leimu1, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_leimu2, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_person, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_city, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_qu, ColorUtils.getColor(R.color.light_black));
        }else{
            holder.setTextColor(R.id.tv_job, ColorUtils.getColor(R.color.black_word));
            holder.setTextColor(R.id.tv_company, ColorUtils.getColor(R.color.black_word));

            holder.setTextColor(R.id.tv_salary, ColorUtils.getColor(R.color.colorTheme));
            holder.setTextColor(R.id.tv_year, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_xueli, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_leimu1, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_leimu2, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_person, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_city, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_qu, ColorUtils.getColor(R.color.black_content));
        }


    }
}
