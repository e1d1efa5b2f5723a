/*
 * The caller passes the jobs ready-made. The constructor loads them into the adapter, then sizes
 * the window to full width at 60% of the screen height, anchored at the bottom. A tap reads the
 * job from the adapter and starts JobDetailActivity with its id under the extra key "id", which is
 * the only extra the detail screen is given here.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.CompanyJobAdapter;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.mvp.job.JobDetailActivity;

import java.util.List;

/**
 * Bottom sheet listing a company's open jobs. Tapping a job closes the sheet and opens its
 * details, as the other job lists do.
 */
public class CompanyJobDialog extends Dialog {

    private CompanyJobAdapter adapter;

    public CompanyJobDialog(Context context, List<JobHomeBean> jobs) {
        super(context, R.style.custom_dialog_type);
        init(jobs);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        // For example, a 2000-pixel-tall screen gives a 1200-pixel sheet, and the RecyclerView
        // scrolls inside it when the jobs do not fit.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.6);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(List<JobHomeBean> jobs) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_company_job, null);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyJobAdapter();
        recyclerView.setAdapter(adapter);
        // The caller's list becomes the adapter's data before any tap can happen. An empty list
        // shows an empty sheet with only the close button working.
        adapter.setNewInstance(jobs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                dismiss();
                // The id is read from the tapped bean at click time. The dialog has already closed
                // when the detail screen starts.
                getContext().startActivity(new Intent(getContext(), JobDetailActivity.class)
                        .putExtra("id", adapter.getItem(position).id));
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(v);
    }

}
