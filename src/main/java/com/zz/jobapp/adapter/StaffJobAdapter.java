/*
 * Binds each StaffJobListBean to an item_staff_job row. The row shows the job name, a one-line
 * summary of location, education, experience and salary, and a status view that is visible only
 * when the status string equals "4". Load-more paging and dragging come from the library modules
 * it implements.
 */
package com.zz.jobapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.StaffJobListBean;

import org.jetbrains.annotations.NotNull;

public class StaffJobAdapter extends BaseQuickAdapter<StaffJobListBean, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    public StaffJobAdapter() {
        super(R.layout.item_staff_job, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StaffJobListBean item) {
        holder.setText(R.id.tv_name,item.job_name);
        // Province and city are joined with no separator and the rest with "丨", so "A", "B", "C",
        // "D", "E" gives "AB丨C丨D丨E".
        holder.setText(R.id.tv_info,item.province + item.city + "丨" + item.education + "丨" + item.experience+ "丨" + item.salary);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        if("4".equals(item.status)){
            tvStatus.setVisibility(View.VISIBLE);
        }else{
            tvStatus.setVisibility(View.GONE);
        }

    }
}
