/*
 * Lets the user choose expected industries from a two-level category list or by keyword search,
 * then hands the choice back to the screen that opened it. initData loads the top-level categories
 * through getInfo. Tapping one fills recyclerChild with its children. Tapping a child, or a search
 * result, either returns that one item at once as "bean" (when the intent's "type" extra is "1")
 * or passes it to addTags, which keeps up to three picks in tagList. In multi-pick mode the title
 * bar's save action returns tagList as "list".
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.WishIndustryAdapter;
import com.zz.jobapp.adapter.WishJobSearchAdapter;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.SearchJobListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 期望行业
 */

public class WishIndustryActivity extends BaseMvpActivity {
    @BindView(R.id.et_content)
    PowerfulEditText etContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_child)
    RecyclerView recyclerChild;
    /**
     * Top-level category list, created in initData; initListener attaches a click listener to it,
     * so initData must run before initListener.
     */
    WishIndustryAdapter adapter;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;

    /**
     * Picks made in multi-pick mode, capped at three by addTags; it backs the tag flow layout and
     * is returned whole on save.
     */
    private List<JobCateBean> tagList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_industry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("期望行业");
        // Save returns whatever tagList holds at that moment, in the order the items were added.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast selects the Serializable overload of putExtra. Saving with no picks
                // returns an empty list.
                setResult(RESULT_OK, new Intent().putExtra("list", (Serializable) tagList));
                finish();
            }
        });

        // A "type" of "1" selects single-pick mode: the counter is hidden, and a child or
        // search-result tap returns one bean and finishes instead of collecting tags.
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            tvSelectNum.setVisibility(View.GONE);
        }

        recyclerSearch.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerChild.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WishIndustryAdapter();
        recyclerView.setAdapter(adapter);

        // Only the top level is fetched; child lists come from each category's own child field, so
        // tapping needs no further request.
        getInfo();
    }

    @Override
    public void initListener() {
        // The clear button on the right of the edit text empties it and switches from search
        // results back to the category panel, without re-querying.
        etContent.setOnRightClickListener(new PowerfulEditText.OnRightClickListener() {
            @Override
            public void onClick(EditText editText) {
                editText.setText("");
                recyclerSearch.setVisibility(View.GONE);
                layoutContent.setVisibility(View.VISIBLE);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A new child adapter is built on every parent tap, so the previous child list and
                // its listener are dropped together.
                WishIndustryActivity.this.adapter.setSelect(position);
                JobCateBean item = WishIndustryActivity.this.adapter.getItem(position);
                WishIndustryAdapter childAdapter = new WishIndustryAdapter(item.child);
                recyclerChild.setAdapter(childAdapter);
                childAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The extra is read again on every tap, so single-pick mode holds for
                        // child taps too.
                        String type = getIntent().getStringExtra("type");
                        if ("1".equals(type)) {
                            setResult(RESULT_OK, new Intent().putExtra("bean", childAdapter.getItem(position)));
                            finish();
                            return;
                        }
                        // The highlight is set before addTags runs, so a child still shows as
                        // selected even when addTags rejects it for the cap or as a duplicate.
                        childAdapter.setSelect(position);
                        JobCateBean item = childAdapter.getItem(position);
                        addTags(item);
                    }
                });
            }
        });
    }

    /**
     * The cap is checked before the duplicate test, so once three items are held, re-picking one
     * of them shows the limit toast. Duplicates are found with List.contains, which relies on
     * JobCateBean's equals. Example: after A and B the counter reads "已选(2/3)"; adding C makes it
     * "已选(3/3)"; any further pick only shows the toast.
     */
    private void addTags(JobCateBean item) {
        if (tagList.size() >= 3) {
            msgToast("已选择3个");
            return;
        }

        if (tagList.contains(item)) {
            return;
        }

        tagList.add(item);
        tvSelectNum.setText("已选(" + tagList.size() + "/3)");
        // A new TagAdapter is set on each add, so the flow layout redraws every tag from the whole
        // list.
        flowLayout.setAdapter(new TagAdapter<JobCateBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, JobCateBean jobCateBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item, parent, false);
                tv.setText(jobCateBean.name);
                return tv;
            }
        });
        // After a pick from search results, this returns the user to the category panel; after a
        // child pick the panel is already showing.
        recyclerSearch.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Only an empty string is refused; text made only of spaces is still sent as a search.
        if (etContent.getText().toString().isEmpty()) {
            msgToast("请输入搜索内容");
            return;
        }
        search(etContent.getText().toString());
    }


    private void search(String keyword) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("search", keyword);
        ArraySubscriber<SearchJobListBean> subscriber = new ArraySubscriber<SearchJobListBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<SearchJobListBean> list) {
                // The panels swap only on success; if the search finds nothing, a toast is shown
                // and the category panel stays visible.
                recyclerSearch.setVisibility(View.VISIBLE);
                layoutContent.setVisibility(View.GONE);
                WishJobSearchAdapter searchAdapter = new WishJobSearchAdapter(list);
                recyclerSearch.setAdapter(searchAdapter);
                searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        SearchJobListBean item = searchAdapter.getItem(position);
                        // The search row is converted to a JobCateBean carrying only id and name,
                        // so it fits both the result extra and tagList.
                        JobCateBean bean = new JobCateBean();
                        bean.id = item.id;
                        bean.name = item.name;
                        if ("1".equals(getIntent().getStringExtra("type"))) {
                            setResult(RESULT_OK, new Intent().putExtra("bean", bean));
                            finish();
                            return;
                        }
                        addTags(bean);
                    }
                });
            }

            @Override
            public void onNoData() {
                msgToast("暂无数据");
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on the io scheduler, and the callbacks come back on the main thread so
        // they can touch views.
        RetrofitEngine.getInstence().API().searchIndustry(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }


    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<JobCateBean> subscriber = new ArraySubscriber<JobCateBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<JobCateBean> list) {
                // setNewInstance replaces the adapter's whole data set with the fetched list.
                adapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                msgToast("暂无数据");
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().industryList(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }
}
