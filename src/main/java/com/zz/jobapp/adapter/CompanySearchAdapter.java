/*
 * Renders company search results. Each item_search_company row shows the company name, nature and
 * scale, logo, and a nested list of up to three of its jobs. Every bind builds a fresh
 * HRJobAdapter for the inner RecyclerView, sets its item click to open JobDetailActivity for the
 * tapped job, then fills it. tv_more appears only when jobs were cut off.
 */
package com.zz.jobapp.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.DFImage;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.mvp.job.JobDetailActivity;

public class CompanySearchAdapter extends BaseQuickAdapter<SearchCompanyBean, BaseViewHolder> implements LoadMoreModule {

    public CompanySearchAdapter() {
        super(R.layout.item_search_company,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchCompanyBean searchCompanyBean) {
        holder.setText(R.id.tv_company_name,searchCompanyBean.getCompany_name());
        holder.setText(R.id.tv_guimo,searchCompanyBean.getNature()+"丨"+ searchCompanyBean.getScale());
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_company),searchCompanyBean.getCompany_logo());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // A new inner adapter and layout manager are created on each bind, so nothing from a
        // recycled row's previous company carries over.
        HRJobAdapter adapter = new HRJobAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped job's id is sent as the id extra. The position indexes the inner
                // adapter, so it refers to the trimmed list.
                getContext().startActivity(new Intent(getContext(),JobDetailActivity.class).putExtra("id",((JobHomeBean) adapter.getItem(i)).id));
            }
        });

        TextView textView = (TextView) holder.getView(R.id.tv_more);
        // jobs must be non-null. With 5 jobs, subList(0,3) passes the first three and tv_more is
        // shown. With 3 or fewer, the whole list is used and tv_more is hidden.
        if(searchCompanyBean.jobs.size()>3){
            textView.setVisibility(View.VISIBLE);
            adapter.setNewInstance(searchCompanyBean.getJobs().subList(0,3));
        }else{
            textView.setVisibility(View.GONE);
            adapter.setNewInstance(searchCompanyBean.getJobs());
        }
    }
}
