/*
 * Lets the user pick one option in each of five job filters (salary, education, experience,
 * company size and company type) and returns the choice to the caller. initData fills five
 * three-column grids from fixed label lists, each backed by its own FilterItemAdapter whose
 * selected index changes on tap. It also restores earlier selections from a FilterBean passed
 * under the "filter" extra. onViewClicked, wired to the clear and confirm buttons by the binding,
 * either resets every grid to index 0 or packs the selected labels and indices into a new
 * FilterBean and finishes with RESULT_OK.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.FilterItemAdapter;
import com.zz.jobapp.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseMvpActivity {


    /**
     * One adapter per grid. Each holds the selected index that onViewClicked reads back.
     */
    FilterItemAdapter educationAdapter;
    FilterItemAdapter salaryAdapter;
    FilterItemAdapter expAdapter;
    FilterItemAdapter scalAdapter;
    FilterItemAdapter typeAdapter;
    /**
     * Assigned by FilterActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    RecyclerView recyclerSalary;
    RecyclerView recyclerEducation;
    RecyclerView recyclerExp;
    RecyclerView recyclerScal;
    RecyclerView recyclerType;
    TextView tvClear;
    TextView tvSure;

    /**
     * Filter state received from the caller. It is null when the extra is absent, and then the
     * adapters keep their own initial selection.
     */
    private FilterBean filterBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter: this screen sends no requests and only returns a result.
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("筛选");
        filterBean = (FilterBean) getIntent().getSerializableExtra("filter");
        // Three columns per row, so the seven salary labels lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerSalary.setLayoutManager(manager);
        // Label order defines the index stored in FilterBean, so reordering or inserting a label
        // changes what saved positions mean. Each list keeps its catch-all at index 0, which
        // onViewClicked turns into an empty string.
        List<String> salaryList = new ArrayList<>();
        salaryList.add("不限");
        salaryList.add("3k以下");
        salaryList.add("3k-5k");
        salaryList.add("5-10k");
        salaryList.add("10-20k");
        salaryList.add("20-50k");
        salaryList.add("50k以上");
        salaryAdapter = new FilterItemAdapter(salaryList);
        salaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records the tapped position as this grid's selection, which tv_sure later reads
                // through getSelect. The other four grids repeat this pattern.
                salaryAdapter.setSelect(position);
            }
        });
        recyclerSalary.setAdapter(salaryAdapter);

        recyclerEducation.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> educationList = new ArrayList<>();
        educationList.add("不限");
        educationList.add("初中及以下");
        educationList.add("中专/中技");
        educationList.add("大专");
        educationList.add("本科");
        educationList.add("硕士");
        educationList.add("博士");
        educationAdapter = new FilterItemAdapter(educationList);
        educationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                educationAdapter.setSelect(position);
            }
        });
        recyclerEducation.setAdapter(educationAdapter);

        recyclerExp.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> expList = new ArrayList<>();
        expList.add("全部");
        expList.add("无经验");
        expList.add("1年以下");
        expList.add("1-3年");
        expList.add("3-5年");
        expList.add("5-10年");
        expList.add("10年以上");
        expAdapter = new FilterItemAdapter(expList);
        expAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                expAdapter.setSelect(position);
            }
        });
        recyclerExp.setAdapter(expAdapter);

        recyclerScal.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> scalList = new ArrayList<>();
        scalList.add("全部");
        scalList.add("0-20人");
        scalList.add("20-99人");
        scalList.add("100-499人");
        scalList.add("500-999人");
        scalList.add("1000-9999人");
        scalList.add("10000人以上");
        scalAdapter = new FilterItemAdapter(scalList);
        scalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                scalAdapter.setSelect(position);
            }
        });
        recyclerScal.setAdapter(scalAdapter);

        recyclerType.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> typeList = new ArrayList<>();
        typeList.add("不限");
        typeList.add("国企");
        typeList.add("外企");
        typeList.add("合资");
        typeList.add("民营");
        typeList.add("上市公司");
        typeList.add("股份制企业");
        typeList.add("事业单位");
        typeList.add("其他");

        typeAdapter = new FilterItemAdapter(typeList);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                typeAdapter.setSelect(position);
            }
        });

        recyclerType.setAdapter(typeAdapter);

        // Restores the positions from a previous confirm; for example, salaryPosition 2 reselects
        // 3k-5k. Positions index the label lists above, so they must fall within each list's size.
        if (filterBean != null) {
            salaryAdapter.setSelect(filterBean.salaryPosition);
            educationAdapter.setSelect(filterBean.educationPosition);
            expAdapter.setSelect(filterBean.expPosition);
            scalAdapter.setSelect(filterBean.scalPosition);
            typeAdapter.setSelect(filterBean.typePosition);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs FilterActivity_ViewBinding, which fills the view fields and attaches onViewClicked
        // to tv_clear and tv_sure.
        ButterKnife.bind(this);
    }

    /**
     * Handles both buttons. Any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Clear only moves every grid back to its catch-all entry. Nothing is returned,
                // and the screen stays open until the user confirms.
                typeAdapter.setSelect(0);
                expAdapter.setSelect(0);
                educationAdapter.setSelect(0);
                salaryAdapter.setSelect(0);
                scalAdapter.setSelect(0);
                break;
            case R.id.tv_sure:
                // A fresh bean rather than the incoming one, so every field is rewritten from the
                // current grids.
                FilterBean fb = new FilterBean();

                // Index 0 becomes an empty string and any other index becomes its label. Selecting
                // 3k-5k gives salaryString "3k-5k" and salaryPosition 2, while 不限 gives "" and 0.
                // The other four filters follow the same rule.
                if (salaryAdapter.getSelect() == 0) {
                    fb.salaryString = "";
                } else {
                    fb.salaryString = salaryAdapter.getItem(salaryAdapter.getSelect());
                }
                fb.salaryPosition = salaryAdapter.getSelect();

                if (educationAdapter.getSelect() == 0) {
                    fb.educationString = "";
                } else {
                    fb.educationString = educationAdapter.getItem(educationAdapter.getSelect());
                }
                fb.educationPosition = educationAdapter.getSelect();

                if (expAdapter.getSelect() == 0) {
                    fb.expString = "";
                } else {
                    fb.expString = expAdapter.getItem(expAdapter.getSelect());
                }
                fb.expPosition = expAdapter.getSelect();

                if (scalAdapter.getSelect() == 0) {
                    fb.scalString = "";
                } else {
                    fb.scalString = scalAdapter.getItem(scalAdapter.getSelect());
                }
                fb.scalPosition = scalAdapter.getSelect();

                if (typeAdapter.getSelect() == 0) {
                    fb.typeString = "";
                } else {
                    fb.typeString = typeAdapter.getItem(typeAdapter.getSelect());
                }
                fb.typePosition = typeAdapter.getSelect();

                // Uses the same "filter" key as the incoming extra, so the caller can pass this
                // bean back in to reopen the screen with the same selections.
                setResult(RESULT_OK, new Intent().putExtra("filter", fb));

                finish();
                break;
        }
    }
}
