/*
 * A filter screen where the user picks one option each for salary, education, experience,
 * job-seeking status and sex from grids of labels, plus an age range from a two-thumb seek bar.
 * initData fills each grid with a FilterItemAdapter and, when a FilterBean was passed in under
 * "filter", restores the saved positions. The seek bar listener keeps the age labels and the age
 * string up to date. onViewClicked either resets every choice or builds a new FilterBean from the
 * adapters' selected positions and returns it under the same "filter" key, so the caller can pass
 * it back in on the next visit.
 */
package com.zz.jobapp.mvp2.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.guyj.BidirectionalSeekBar;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.FilterItemAdapter;
import com.zz.jobapp.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterCompanyActivity extends BaseMvpActivity {


    RecyclerView recyclerSalary;
    RecyclerView recyclerEducation;
    RecyclerView recyclerExp;
    RecyclerView recyclerStatus;
    BidirectionalSeekBar seekBar;
    RecyclerView recyclerSex;
    TextView tvClear;
    TextView tvSure;
    TextView tvAgeLeft;
    TextView tvAgeRight;

    FilterItemAdapter salaryAdapter;
    FilterItemAdapter educationAdapter;
    FilterItemAdapter expAdapter;
    FilterItemAdapter statusAdapter;
    FilterItemAdapter sexAdapter;

    private FilterBean filterBean;

    /**
     * Empty means no age range was chosen; otherwise it holds "left,right", for example "22,35"
     * after dragging the thumbs to 22 and 35.
     */
    String age = "";

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_company;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("筛选");
        // Null when the caller passes no earlier filter, and the restore step below is skipped in
        // that case.
        filterBean = (FilterBean) getIntent().getSerializableExtra("filter");

        // Three options per row in every option grid.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerSalary.setLayoutManager(manager);
        List<String> data = new ArrayList<>();
        // Index 0 in each list is the "no limit" choice; onViewClicked turns it into an empty
        // string so that this criterion is not applied.
        data.add("不限");
        data.add("3k以下");
        data.add("3k-5k");
        data.add("5-10k");
        data.add("10-20k");
        data.add("20-50k");
        data.add("50k以上");
        salaryAdapter = new FilterItemAdapter(data);
        salaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                salaryAdapter.setSelect(position);
            }
        });
        recyclerSalary.setAdapter(salaryAdapter);


        recyclerEducation.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> data_edu = new ArrayList<>();
        data_edu.add("不限");
        data_edu.add("初中及以下");
        data_edu.add("中专/中技");
        data_edu.add("大专");
        data_edu.add("本科");
        data_edu.add("硕士");
        data_edu.add("博士");
        educationAdapter = new FilterItemAdapter(data_edu);
        educationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                educationAdapter.setSelect(position);
            }
        });
        recyclerEducation.setAdapter(educationAdapter);


        recyclerExp.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> data_exp = new ArrayList<>();
        data_exp.add("全部");
        data_exp.add("无经验");
        data_exp.add("1年以下");
        data_exp.add("1-3年");
        data_exp.add("3-5年");
        data_exp.add("5-10年");
        data_exp.add("10年以上");
        expAdapter = new FilterItemAdapter(data_exp);
        expAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                expAdapter.setSelect(position);
            }
        });
        recyclerExp.setAdapter(expAdapter);

        recyclerStatus.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> data_status = new ArrayList<>();
        data_status.add("不限");
        data_status.add("在职-月内到岗");
        data_status.add("离职-随时到岗");
        data_status.add("在职-考虑机会");
        data_status.add("在职-暂不考虑");
        statusAdapter = new FilterItemAdapter(data_status);
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                statusAdapter.setSelect(position);
            }
        });
        recyclerStatus.setAdapter(statusAdapter);

        recyclerSex.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> data_sex = new ArrayList<>();
        data_sex.add("不限");
        data_sex.add("男");
        data_sex.add("女");
        sexAdapter = new FilterItemAdapter(data_sex);
        sexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                sexAdapter.setSelect(position);
            }
        });
        recyclerSex.setAdapter(sexAdapter);


        // Positions are reapplied by index, so they match only while each list keeps the same
        // order. sex is stored as the selected index itself, so it can be used directly as a
        // position.
        if (filterBean != null) {
            salaryAdapter.setSelect(filterBean.salaryPosition);
            educationAdapter.setSelect(filterBean.educationPosition);
            expAdapter.setSelect(filterBean.expPosition);
            statusAdapter.setSelect(filterBean.intention_typePosition);
            sexAdapter.setSelect(filterBean.sex);
        }
    }

    @Override
    public void initListener() {
        seekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int leftProgress, int rightProgress) {
                tvAgeLeft.setText(leftProgress + "岁");
                tvAgeRight.setText(rightProgress + "岁");
                // Stored as a comma-joined pair. Nothing else writes age except the reset in
                // onViewClicked.
                age = leftProgress + "," + rightProgress;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired to tv_clear and tv_sure by the generated binding; any other view id does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                sexAdapter.setSelect(0);
                expAdapter.setSelect(0);
                educationAdapter.setSelect(0);
                salaryAdapter.setSelect(0);
                statusAdapter.setSelect(0);
                // Clearing age means the returned filter has no age range until the seek bar is
                // moved again.
                age = "";
                break;
            case R.id.tv_sure:
                // A fresh bean is built each time, so any field not set below keeps the bean's
                // default value.
                FilterBean filterBean = new FilterBean();
                // For example, choosing "3k-5k" (index 2) gives salaryString "3k-5k" and
                // salaryPosition 2, while "不限" (index 0) gives "" and position 0.
                if (salaryAdapter.getSelect() == 0) {
                    filterBean.salaryString = "";
                } else {
                    filterBean.salaryString = salaryAdapter.getItem(salaryAdapter.getSelect());
                }
                filterBean.salaryPosition = salaryAdapter.getSelect();
                if (educationAdapter.getSelect() == 0) {
                    filterBean.educationString = "";
                } else {
                    filterBean.educationString = educationAdapter.getItem(educationAdapter.getSelect());
                }
                filterBean.educationPosition = educationAdapter.getSelect();
                if (expAdapter.getSelect() == 0) {
                    filterBean.expString = "";
                } else {
                    filterBean.expString = expAdapter.getItem(expAdapter.getSelect());
                }
                filterBean.expPosition = expAdapter.getSelect();
                if (statusAdapter.getSelect() == 0) {
                    filterBean.intention_type = "";
                } else {
                    filterBean.intention_type = statusAdapter.getItem(statusAdapter.getSelect());
                }
                filterBean.intention_typePosition = statusAdapter.getSelect();
                // Both branches store the selected index, so 0 means no limit, 1 means "男" and 2
                // means "女".
                if (sexAdapter.getSelect() == 0) {
                    filterBean.sex = 0;
                } else {
                    filterBean.sex = sexAdapter.getSelect();
                }
                filterBean.age = age;
                // Returned under "filter", the same key initData reads, so passing the result back
                // in restores these selections.
                setResult(Activity.RESULT_OK, new Intent().putExtra("filter", filterBean));
                finish();
                break;
        }
    }
}
