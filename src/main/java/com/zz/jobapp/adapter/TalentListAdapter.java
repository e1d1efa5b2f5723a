/*
 * Binds each TalentListBean to an item_talent_list card with job, name, a years/education/salary
 * summary, avatar, advantage text, a keyword tag cloud and a sex icon. Its text colors depend on
 * whether the talent was already viewed. Each bind gives the tag cloud a fresh TagAdapter over the
 * item's keywords, and every tag is inflated from flow_item.
 */
package com.zz.jobapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.TalentListBean;

import org.jetbrains.annotations.NotNull;

public class TalentListAdapter extends BaseQuickAdapter<TalentListBean, BaseViewHolder> implements LoadMoreModule {

    public TalentListAdapter() {
        super(R.layout.item_talent_list, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TalentListBean item) {
        holder.setText(R.id.tv_job,item.staff);
        holder.setText(R.id.tv_name,item.realname);
        // The work-year value is followed by "年", so work_year 3, education "B" and salary "S"
        // give "3年丨B丨S".
        holder.setText(R.id.tv_info,item.work_year + "年丨" + item.education + "丨" + item.salary);
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar),item.avatar);
        holder.setText(R.id.tv_desc,item.advantage);
        TagFlowLayout tagFlowLayout = ((TagFlowLayout) holder.getView(R.id.flow_layout));
        // A new adapter is set on every bind, so a recycled row shows only the current item's
        // keywords and not those of the item that used the view before.
        tagFlowLayout.setAdapter(new TagAdapter<String>(item.keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // With attachToRoot false, inflate returns the tag view itself, which getView must
                // return; the text size is then forced to 12 sp whatever the layout says.
                TextView tvTag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item, parent, false);
                tvTag.setTextSize(12);
                tvTag.setText(s);
                return tvTag;
            }
        });

        ImageView ivSex = (ImageView) holder.getView(R.id.iv_sex);
        // Any sex value other than "1", including null, falls through to the second icon.
        if("1".equals(item.sex)) //男
            ivSex.setImageResource(R.mipmap.icon_talent_nan);
        else
            ivSex.setImageResource(R.mipmap.icon_talent_nv);

        // Both branches set all four text colors, so a recycled row never keeps the colors of an
        // earlier item.
        if(item.is_view == 1){
            //已浏览
            holder.setTextColor(R.id.tv_name,ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_info,ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_job, ColorUtils.getColor(R.color.light_black));
            holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.light_black));
        }else{
            holder.setTextColor(R.id.tv_name,ColorUtils.getColor(R.color.black_word));
            holder.setTextColor(R.id.tv_info, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_job, ColorUtils.getColor(R.color.black_content));
            holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.black_content));
        }
    }
}
