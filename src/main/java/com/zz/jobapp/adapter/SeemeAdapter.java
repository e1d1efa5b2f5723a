/*
 * Binds talent rows from TalentListBean in the same way as MyCompanyChatListAdapter (text fields,
 * DFImage avatar, keyword tags and sex icon), plus a tv_from line. Its wording is chosen by type,
 * which is given at construction. Each bind builds a new TagAdapter over item.keywords so recycled
 * rows show the current item's tags.
 */
package com.zz.jobapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.TalentListBean;

public class SeemeAdapter extends BaseQuickAdapter<TalentListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 1 means the person favourited your job, 2 that they viewed it, and 3 that they viewed using
     * that job. Any other value leaves tv_from untouched; convert reads the field at each bind, so
     * a change applies only to rows bound afterwards.
     */
    public int type;

    public SeemeAdapter(int type) {
        super(R.layout.item_see_me, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentListBean item) {
        helper.setText(R.id.tv_job, item.staff);
        helper.setText(R.id.tv_name, item.realname);
        helper.setText(R.id.tv_info, item.work_year + "年丨" + item.education + "丨" + item.salary);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), item.avatar);
        helper.setText(R.id.tv_desc, item.advantage);
        TagFlowLayout flow_layout = helper.getView(R.id.flow_layout);
        flow_layout.setAdapter(new TagAdapter<String>(item.keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item, parent, false);
                tv.setTextSize(12);
                tv.setText(s);
                return tv;
            }
        });

        if (type == 1) {
            // The phrase and job_name are joined with no space, e.g. job_name "J" gives
            // "收藏了您的职位J".
            helper.setText(R.id.tv_from, "收藏了您的职位" + item.job_name);
        } else if (type == 2) {
            helper.setText(R.id.tv_from, "查看了您的职位" + item.job_name);
        } else if (type == 3) {
            helper.setText(R.id.tv_from, "用" + item.job_name + "职位查看的");
        }

        //1-男 2-女
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // "1" selects the male icon and any other non-null value the female one; with a null sex
        // no image is set in this bind.
        if (item.sex != null) {
            if (item.sex.equals("1")) {
                iv_sex.setImageResource(R.mipmap.icon_talent_nan);
            } else {
                iv_sex.setImageResource(R.mipmap.icon_talent_nv);
            }
        }

    }

}
