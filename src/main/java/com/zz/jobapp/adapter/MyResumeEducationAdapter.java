/*
 * Binds résumé education entries: school, major, a start-end range and degree. isArrow is fixed at
 * construction and decides for every row whether the trailing arrow is visible: shown with the
 * no-argument constructor, hidden when false is passed.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyResumeBean;

public class MyResumeEducationAdapter extends BaseQuickAdapter<MyResumeBean.EducationBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Must not be null: convert unboxes it in if (isArrow), which throws NullPointerException for
     * a null Boolean.
     */
    private Boolean isArrow = true;

    public MyResumeEducationAdapter() {
        super(R.layout.item_myresume_education, null);
    }

    public MyResumeEducationAdapter(Boolean isArrow) {
        super(R.layout.item_myresume_education, null);
        this.isArrow = isArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeBean.EducationBean item) {
        helper.setText(R.id.tv_name, item.getSchool());
        helper.setText(R.id.tv_zhuanye, item.getMajor());
        // Start and end are joined with a plain hyphen, e.g. start "S" and end "E" give "S-E".
        helper.setText(R.id.tv_time, item.getStart_date() + "-" + item.getEnd_date());
        helper.setText(R.id.tv_xueli, item.getEducation());

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        if (isArrow) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

    }

}
