/*
 * Searches talent listings by keyword, job category, region, education, experience and an advanced
 * filter, and shows the results in a paged list with a search history and recommended words.
 * initData sets up both lists, takes the stored location from Constant, fetches recommended words
 * and shows the history. Every search action calls refresh, which builds the query from the shared
 * fields and asks TalentPresenter. The presenter answers through the refresh and load-more
 * callbacks at the end. The page number, category id, location strings and filterBean are shared
 * by refresh, load more and the pickers, so each picker changes them and then reloads from page 1.
 */
package com.zz.jobapp.mvp2.talent;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.Constant;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.TalentListAdapter;
import com.zz.jobapp.bean.CateListBean;
import com.zz.jobapp.bean.FilterBean;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.bean.TalentNotVipEvent;
import com.zz.jobapp.mvp2.talent.contract.TalentListContract;
import com.zz.jobapp.mvp2.talent.presenter.TalentPresenter;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;
import com.zz.jobapp.widget.CommonPicker;
import com.zz.jobapp.widget.CommonTPicker;
import com.zz.jobapp.widget.EducationPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索企业
 */
public class SearchCompanyActivity extends BaseMvpActivity<TalentPresenter> implements TalentListContract.TalentListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tag_history)
    TagFlowLayout tagHistory;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_recommend)
    RecyclerView recyclerRecommend;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Holds the result rows and owns the load-more module that drives paging through onLoadMore,
     * loadMoreSuccess, loadMoreEnd and loadMoreFail.
     */
    TalentListAdapter jobListAdapter;
    /**
     * One-based page of the current query: refresh resets it to 1, onLoadMore increments it before
     * asking, and loadMoreFail steps it back so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Null until a category is picked, and the key is sent only when it is non-null; picking "不限"
     * sets it to "0", which is then sent.
     */
    String job_cate_id;
    /**
     * An empty location string means its key is left out of the query; a picked region fills
     * province, city and district but leaves lat and lng as they were.
     */
    String lat = "";
    String lng = "";
    String provinceParam = "";
    String cityParam = "";
    String countryParam = "";
    /**
     * Read by refresh and load more, written field by field by the education and experience
     * pickers, and replaced whole by the result of the filter screen.
     */
    FilterBean filterBean;

    @Override
    protected TalentPresenter createPresenter() {
        return new TalentPresenter(this);
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public void initData() {
        // Created before any picker can write into it, so the education and experience pickers
        // have an object to fill.
        filterBean = new FilterBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout),false, 0, 0,0,0));
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(mContext));

        jobListAdapter = new TalentListAdapter();
        recyclerView.setAdapter(jobListAdapter);

        // Only lat is checked, yet all five location values are copied; the address label shows
        // the city.
        if (Constant.lat != null){
            lat = Constant.lat;
            lng = Constant.lng;
            provinceParam = Constant.provinceParam;
            cityParam = Constant.cityParam;
            countryParam = Constant.countryParam;
            tvAddress.setText(cityParam);
        }
        // Recommended words are fetched without a loading indicator, and the stored history is
        // shown straight away.
        getRecommend();
        updateHistory();
    }

    /**
     * Builds the full query for page 1 and shows the loading indicator; the presenter's refresh
     * callbacks hide it again. For example, keyword "java" with city "杭州" and no category sends
     * token, page "1", search "java", city "杭州" and the filter fields, with no province, country
     * or category keys.
     */
    private void refresh(){
        showLoading();
        page = 1;

        Map<String, String> param = new HashMap<>();
        param.put("token", LoginUtils.getToken());
        if (job_cate_id != null)
            param.put("job_cate_id", job_cate_id);
        param.put("page", page + "");
        // The keyword is sent even when the box is empty, so an empty search lists without a
        // keyword condition.
        param.put("search", etSearch.getText().toString());
        if (!provinceParam.isEmpty()) param.put("province", provinceParam);
        if (!cityParam.isEmpty()) param.put("city", cityParam);
        if (!countryParam.isEmpty()) param.put("country", countryParam);
        if (!lat.isEmpty()) param.put("lat", lat);
        if (!lng.isEmpty()) param.put("lng", lng);
        // The filter values are put whether or not they were set, so unset fields go into the map
        // as they are.
        if (filterBean != null) {
            param.put("salary", filterBean.salaryString);
            param.put("education", filterBean.educationString);
            param.put("work_year", filterBean.expString);
            param.put("intention_type", filterBean.intention_type);
            param.put("age", filterBean.age);
            param.put("sex", filterBean.sex+"");
        }
        mPresenter.refreshList(param);
    }

    @Override
    public void initListener() {
        // Rebuilds the same query as refresh but with the incremented page, reading the fields as
        // they are now, so a picker changed since the last refresh also changes the following
        // pages.
        jobListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                Map<String,String> param = new HashMap<>();
                param.put("token", LoginUtils.getToken());
                if (job_cate_id != null)
                    param.put("job_cate_id", job_cate_id);
                param.put("page", page + "");
                param.put("search",etSearch.getText().toString() );
                if (!provinceParam.isEmpty()) param.put("province", provinceParam);
                if (!cityParam.isEmpty()) param.put("city", cityParam);
                if (!countryParam.isEmpty()) param.put("country", countryParam);
                if (!lat.isEmpty()) param.put("lat", lat);
                if (!lng.isEmpty()) param.put("lng", lng);

                if (filterBean != null) {
                    param.put("salary", filterBean.salaryString);
                    param.put("education", filterBean.educationString);
                    param.put("work_year", filterBean.expString);
                    param.put("intention_type", filterBean.intention_type);
                    param.put("age", filterBean.age);
                    param.put("sex", filterBean.sex+"");
                }
                mPresenter.loadMoreList(param);
            }
        });

        jobListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The detail screen gets the row's uid as user_id together with the row's own
                // category id.
                startActivity(new Intent(mContext, TalentDetailActivity.class)
                        .putExtra("user_id",jobListAdapter.getItem(position).uid)
                        .putExtra("job_cate_id",jobListAdapter.getItem(position).job_cate_id));
            }
        });
    }

    /**
     * Recreates the tag adapter from the disk cache each time, which is why saving a word or
     * clearing the history calls it again.
     */
    private void updateHistory(){
        tagHistory.setAdapter(new TagAdapter<String>(getSearchList()) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.flow_item,
                        parent,
                        false);
                tv.setText(bean);
                return tv;
            }
        });
        tagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag fills the search box, puts the cursor at its end, searches and
                // switches to the results panel, without writing the word to the history again.
                String str= tagHistory.getAdapter().getItem(position).toString();
                etSearch.setText(str);
                etSearch.setSelection(str.length());
                refresh();
                layoutContent.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * History is one comma-joined string under the "searchCompany" key; it is split and repeats
     * are dropped while the first-seen order is kept, so "a,b,a" reads back as [a, b], and an
     * empty string gives an empty list.
     */
    private List<String> getSearchList(){
        String word = CacheDiskUtils.getInstance().getString("searchCompany", "");

        if (word.equals("")) return new ArrayList<>();
        else {
            List<String> list = new ArrayList<>();

            String[] array = word.split(",");
            for (int i = 0; i < array.length; i++) {
                if (!list.contains(array[i])) list.add(array[i]);
            }
            return list;
        }
    }

    /**
     * Appends the keyword after a comma, or stores it alone when the history is empty; repeats are
     * kept in storage and removed only when read. For example, stored "a" plus keyword "b" becomes
     * "a,b".
     */
    private void saveWords(String keyword){
        String word = CacheDiskUtils.getInstance().getString("searchCompany", "");
        if (!word.equals("")) {
            word += "," + keyword;
        } else word = keyword;
        CacheDiskUtils.getInstance().put("searchCompany", word);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1010 matches the filter screen opened below; the returned filter replaces
        // the current one, including education and experience picked here, and the list reloads
        // from page 1.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            filterBean = (FilterBean) data.getSerializableExtra("filter");
            refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_filter, R.id.iv_delete_history, R.id.tv_cate, R.id.tv_address, R.id.tv_education, R.id.tv_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_history:
                // On confirm the history is stored as an empty string, which getSearchList reads
                // as no history, and the tags are rebuilt.
                CommonDialog dialog = new CommonDialog(mContext,"温馨提示","确认清空历史搜索记录吗？");
                dialog.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        CacheDiskUtils.getInstance().put("searchCompany", "");
                        updateHistory();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_search:
                // An explicit search is the one path that records the keyword; it then rebuilds
                // the tags, switches to the results panel, hides the keyboard and loads page 1.
                saveWords(etSearch.getText().toString());
                updateHistory();
                layoutContent.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this);
                refresh();
                break;
            case R.id.tv_cate:
                getCateList();
                break;
            case R.id.tv_address:
                showCityPicker();
                break;
            case R.id.tv_education:
                // The picked label is stored in filterBean.educationString and sent as "education"
                // on the next query.
                EducationPicker picker = new EducationPicker(mContext);
                picker.setListener(new EducationPicker.ConfirmListener() {
                    @Override
                    public void onSure(String education) {
                        tvEducation.setText(education);
                        filterBean.educationString = education;
                        refresh();
                    }
                });
                picker.show();
                break;
            case R.id.tv_experience:
                // The chosen label itself, not an index, is stored in filterBean.expString and
                // sent as "work_year".
                List<String> list3 = new ArrayList<>();
                list3.add("不限");
                list3.add("无经验");
                list3.add("1年以下");
                list3.add("1-3年");
                list3.add("3-5年");
                list3.add("5-10年");
                list3.add("10年以上");
                CommonPicker picker3 = new CommonPicker(mContext,list3);
                picker3.setListener(new CommonPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String s) {
                        tvExperience.setText(s);
                        filterBean.expString = s;
                        refresh();
                    }
                });
                picker3.show();
                break;
            case R.id.tv_filter:
                // The current filter is passed along so the filter screen can start from it; the
                // answer comes back in onActivityResult with code 1010.
                startActivityForResult(new Intent(mContext, FilterCompanyActivity.class).putExtra("filter", filterBean),1010);
                break;
        }
    }

    /**
     * 获取职位分类
     */
    private void getCateList() {
        // Loads the category list each time the label is tapped and opens a picker once it
        // arrives; onAfter hides the loading indicator whatever the outcome.
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("token", LoginUtils.getToken());

        ArraySubscriber<CateListBean> cateSubscriber = new ArraySubscriber<CateListBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<CateListBean> data) {
                CateListBean all = new CateListBean();
                all.name = "不限";
                all.id = "0";
                // The server's first entry is dropped and a "不限" entry with id "0" takes its place
                // at the head of the list.
                data.remove(0);
                data.add(0, all);

                CommonTPicker<CateListBean> picker3 = new CommonTPicker<>(mContext, data, new WheelFormatter() {
                    @Override
                    public String formatItem(Object item) {
                        return ((CateListBean) item).name;
                    }
                });

                picker3.setListener(new CommonTPicker.PickerConfirmListener<CateListBean>() {
                    @Override
                    public void onSure(CateListBean bean) {
                        tvCate.setText(bean.name);
                        // A chosen category reloads the list from page 1, as the other pickers do.
                        job_cate_id = bean.id;
                        refresh();
                    }
                });
                picker3.show();
            }

            // Code errors, HTTP errors and empty results show nothing here, so no picker opens and
            // onAfter only hides the loading indicator.
            @Override
            public void onCodeError(int code, String message) {

            }

            @Override
            public void onHttpError(ApiException e) {

            }

            @Override
            public void onNoData() {

            }
        };
        // The request runs on the IO scheduler and the subscriber's callbacks run on the main
        // thread, where they can touch views.
        RetrofitEngine.getInstence().API().companyCateList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cateSubscriber);
    }

    /**
     * 获取推荐搜索
     */
    private void getRecommend() {
        // Sends only the token; the words returned become one row each in the recommendation list.
        Map<String, String> param = new HashMap<>();
        param.put("token", LoginUtils.getToken());

        ArraySubscriber<String> recommendSubscriber = new ArraySubscriber<String>() {
            @Override
            public void onSuccess(List<String> data) {
                // A new adapter is built on each success; the flow_item root view is cast to
                // TextView and given the word.
                BaseQuickAdapter<String, BaseViewHolder> recommendAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.flow_item, data) {
                    @Override
                    protected void convert(@NotNull BaseViewHolder holder, String word) {
                        ((TextView) holder.itemView).setText(word);
                    }
                };
                // A recommended word is searched as a history tag is: without saving it to the history.
                recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        String str = (String) adapter.getItem(position);
                        etSearch.setText(str);
                        etSearch.setSelection(str.length());
                        refresh();
                        layoutContent.setVisibility(View.VISIBLE);
                        layoutSearch.setVisibility(View.GONE);
                    }
                });
                recyclerRecommend.setAdapter(recommendAdapter);
            }

            @Override
            public void onCodeError(int code, String message) {
                // Failures are shown as a toast, while an empty result leaves the recommendation
                // list blank.
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onNoData() {

            }
        };
        RetrofitEngine.getInstence().API().recommendList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendSubscriber);
    }

    @Override
    public void refreshSuccess(List<TalentListBean> list) {
        hideLoading();
        // Replaces the rows with the first page; the loading indicator shown by refresh is hidden
        // first.
        jobListAdapter.setNewInstance(list);
    }

    @Override
    public void refreshNoData() {
        hideLoading();
        // Clearing the rows lets the empty_search layout show; a failed refresh ends the same way,
        // so the user sees no difference.
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
    }

    @Override
    public void refreshFail(ApiException e) {
        hideLoading();
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
    }

    @Override
    public void loadMoreSuccess(List<TalentListBean> list) {
        // New rows are appended and the module is told that loading finished, so it can ask for
        // the next page on scroll.
        jobListAdapter.addData(list);
        jobListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // Marks the end of the data, so the load-more module stops asking for pages.
        jobListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // Undoes the increment from onLoadMore, so the retry shown by loadMoreFail asks for the
        // same page.
        page--;
        jobListAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void isVip(int vip) {
        // Posts true when vip is 1 and false for any other value, for whichever EventBus
        // subscriber handles TalentNotVipEvent.
        EventBus.getDefault().post(new TalentNotVipEvent((vip == 1) ? true : false));
    }

    /**
     * 省市区选择
     */
    private void showCityPicker() {
        // Opens a three-level province, city and district picker; a pick updates the location
        // fields and reloads, and cancelling changes nothing.
        JDCityPicker cityPicker = new JDCityPicker();
        //自定义默认的数据
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        //显示省市区三级联动
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);

        cityPicker.init(mContext);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provinceParam = province.getName();
                cityParam = city.getName();
                countryParam = district.getName();
                // For names containing 北京, 上海, 天津, 重庆, 香港 or 澳门 the label shows the province name,
                // and for others the city name; e.g. picking 浙江/杭州 shows "杭州". All three names are
                // sent in either case.
                if (province.getName().contains("北京") || province.getName().contains("上海") || province.getName().contains("天津") || province.getName().contains("重庆") || province.getName().contains("香港") || province.getName().contains("澳门")) {
                    tvAddress.setText(province.getName());
                } else {
                    tvAddress.setText(city.getName());
                }
                refresh();
            }

            @Override
            public void onCancel() {

            }
        });
        //显示
        cityPicker.showCityPicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_company;
    }

}
