/*
 * Binds talent rows from TalentListBean for a paged list: text fields, an avatar loaded through
 * DFImage, a cloud of keyword tags and a sex icon. Each bind gives the TagFlowLayout a new
 * TagAdapter built over item.keywords. That way a recycled row shows the current item's tags
 * rather than those of the row it last held.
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

public class MyCompanyChatListAdapter extends BaseQuickAdapter<TalentListBean, BaseViewHolder> implements LoadMoreModule {

    public MyCompanyChatListAdapter() {
        super(R.layout.item_my_chat_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentListBean item) {
        helper.setText(R.id.tv_job, item.staff);
        helper.setText(R.id.tv_name, item.realname);
        helper.setText(R.id.tv_time, item.create_time);
        // work_year gets the 年 suffix before the 丨-separated education and salary, e.g. work_year
        // 3, education "E", salary "S" give "3年丨E丨S".
        helper.setText(R.id.tv_info, item.work_year + "年丨" + item.education + "丨" + item.salary);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), item.avatar);
        helper.setText(R.id.tv_desc, item.advantage);
        TagFlowLayout flow_layout = helper.getView(R.id.flow_layout);
        flow_layout.setAdapter(new TagAdapter<String>(item.keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the parent but attachToRoot false, so the TagFlowLayout adds the
                // view itself; setTextSize(12) is in sp.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item, parent, false);
                tv.setTextSize(12);
                tv.setText(s);
                return tv;
            }
        });
        //1-男 2-女
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // "1" selects the male icon and any other non-null value the female one; when sex is null
        // no image is set on iv_sex during this bind.
        if (item.sex != null) {
            if (item.sex.equals("1")) {
                iv_sex.setImageResource(R.mipmap.icon_talent_nan);
            } else {
                iv_sex.setImageResource(R.mipmap.icon_talent_nv);
            }
        }
    }

}
