/*
 * Shows a paged list of talent entries for a search screen and reloads it whenever the search
 * text, category, area, experience, education or extra filter changes. Each change updates a field
 * of the activity, and refresh builds a request map from those fields and the current page, then
 * hands it to TalentPresenter. The presenter answers through the TalentListView callbacks, which
 * either replace or extend the adapter's data. Paging state lives in page: refresh resets it to 1,
 * and load-more raises it. initListener relies on the adapter created in initData, so initData has
 * to run first.
 */
package com.zz.jobapp.mvp2.talent;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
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

/**
 * Acts as the view half of TalentPresenter: it sends request maps to the presenter and receives
 * refresh, load-more and VIP results back through the contract callbacks.
 */
public class SearchCompany2Activity extends BaseMvpActivity<TalentPresenter> implements TalentListContract.TalentListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the rows; refresh callbacks replace its data and load-more callbacks append to it.
     */
    TalentListAdapter jobListAdapter;

    /**
     * Page number sent as "page"; refresh sets it to 1, onLoadMore raises it before sending, and
     * loadMoreFail lowers it again.
     */
    private int page = 1;

    /**
     * Extra filter values (salary, education, work years, intention, age, sex) sent with each
     * request; created empty in initData and replaced by the result of the filter screen.
     */
    FilterBean filterBean;
    /**
     * Category id chosen in the category picker; while it is null the request carries no
     * job_cate_id key.
     */
    String job_cate_id;

    /**
     * Location values start as empty strings so the isEmpty checks in the request builders can
     * skip them; initData copies them from Constant when a latitude is stored there, and the city
     * picker overwrites the three area fields.
     */
    String lat = "";
    String lng = "";
    String provinceParam = "";//地区省
    String cityParam = "";//地区市
    String countryParam = "";//地区县

    @Override
    protected TalentPresenter createPresenter() {
        return new TalentPresenter(this);
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_company2;
    }

    @Override
    public void initData() {
        filterBean = new FilterBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 5 dp gap in the bg_layout color.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout),
                false, 0, 0, 0, 0));
        jobListAdapter = new TalentListAdapter();
        recyclerView.setAdapter(jobListAdapter);

        // Location is only taken from Constant when Constant.lat is set, and the label then shows
        // just the city.
        if (Constant.lat != null) {
            lat = Constant.lat;
            lng = Constant.lng;
            provinceParam = Constant.provinceParam;
            cityParam = Constant.cityParam;
            countryParam = Constant.countryParam;
            tvAddress.setText(cityParam);
        }

        // Text passed in as the "content" extra prefills the box with the cursor after it, so the
        // first refresh already searches for it.
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            etSearch.setText(content);
            etSearch.setSelection(content.length());
        }
        // The first load runs after the location and search text are set, because refresh reads
        // both.
        refresh();

    }

    @Override
    public void initListener() {
        // Builds the same parameters as refresh but for the next page; the map is rebuilt from the
        // current fields on each call, so text typed into the box is used here even if search was
        // not pressed.
        jobListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the map is built, so the first load-more after a refresh
                // asks for page 2.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                if (job_cate_id != null) {
                    map.put("job_cate_id", job_cate_id);
                }
                map.put("page", "" + page);
                map.put("search", etSearch.getText().toString());

                if (!provinceParam.isEmpty()) {
                    map.put("province", provinceParam);
                }
                if (!cityParam.isEmpty()) {
                    map.put("city", cityParam);
                }
                if (!countryParam.isEmpty()) {
                    map.put("country", countryParam);
                }
                if (!lat.isEmpty()) {
                    map.put("lat", lat);
                }
                if (!lng.isEmpty()) {
                    map.put("lng", lng);
                }

                if (filterBean != null) {
                    map.put("salary", filterBean.salaryString);
                    map.put("education", filterBean.educationString);
                    map.put("work_year", filterBean.expString);
                    map.put("intention_type", filterBean.intention_type);
                    map.put("age", filterBean.age);
                    // String concatenation turns sex into text for the string map.
                    map.put("sex", "" + filterBean.sex);
                }
                // The answer arrives in loadMoreSuccess, loadMoreEnd or loadMoreFail.
                mPresenter.loadMoreList(map);
            }
        });

        // Opens TalentDetailActivity for the tapped row, passing that row's uid and job_cate_id.
        jobListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(mContext, TalentDetailActivity.class)
                        .putExtra("user_id", jobListAdapter.getItem(position).uid)
                        .putExtra("job_cate_id", jobListAdapter.getItem(position).job_cate_id));
            }
        });
    }

    /**
     * Starts a reload from the first page: it shows the loading indicator, which each refresh
     * callback hides, and builds the request from the current fields. Empty area and location
     * strings and a null category are left out of the map, while the filterBean values are always
     * added when filterBean is non-null.
     */
    private void refresh() {
        showLoading();
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        if (job_cate_id != null) {
            map.put("job_cate_id", job_cate_id);
        }
        map.put("page", "" + page);
        map.put("search", etSearch.getText().toString());
        if (!provinceParam.isEmpty()) {
            map.put("province", provinceParam);
        }
        if (!cityParam.isEmpty()) {
            map.put("city", cityParam);
        }
        if (!countryParam.isEmpty()) {
            map.put("country", countryParam);
        }
        if (!lat.isEmpty()) {
            map.put("lat", lat);
        }
        if (!lng.isEmpty()) {
            map.put("lng", lng);
        }
        if (filterBean != null) {
            map.put("salary", filterBean.salaryString);
            map.put("education", filterBean.educationString);
            map.put("work_year", filterBean.expString);
            map.put("intention_type", filterBean.intention_type);
            map.put("age", filterBean.age);
            map.put("sex", "" + filterBean.sex);
        }
        mPresenter.refreshList(map);
    }

    /**
     * The filter screen's result is only used for request code 1010, the code passed when
     * onViewClicked launches it; the returned FilterBean replaces the old one and the list reloads
     * from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1010) {
            filterBean = (FilterBean) data.getSerializableExtra("filter");
            refresh();
        }
    }

    /**
     * Appends the search text to a comma-separated history kept in the disk cache under
     * "searchCompany". For example, a stored "a" and a search for "b" give "a,b"; with nothing
     * stored the result is just "b". The text is added as given, even when it is empty or already
     * present.
     */
    private void saveWords(String search) {
        String word = CacheDiskUtils.getInstance().getString("searchCompany", "");
        if (!word.equals("")) {
            word = word + "," + search;
        } else {
            word = search;
        }
        CacheDiskUtils.getInstance().put("searchCompany", word);
    }

    /**
     * Handles taps on all seven bound views; each picker writes its choice into the matching field
     * and label, then calls refresh so the list restarts at page 1.
     */
    @OnClick({R.id.iv_back, R.id.tv_cate, R.id.tv_address, R.id.tv_experience, R.id.tv_education, R.id.tv_filter, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyboard is hidden and the term stored in history before the list reloads.
                KeyboardUtils.hideSoftInput(this);
                saveWords(etSearch.getText().toString());
                refresh();
                break;
            case R.id.tv_cate:
                getCateList();
                break;
            case R.id.tv_address:
                showCityPicker();
                break;
            case R.id.tv_experience:
                List<String> exps = new ArrayList<>();
                exps.add("不限");
                exps.add("无经验");
                exps.add("1年以下");
                exps.add("1-3年");
                exps.add("3-5年");
                exps.add("5-10年");
                exps.add("10年以上");
                // The picked label text itself becomes filterBean.expString, so the request sends
                // exactly the text shown in the picker.
                CommonPicker commonPicker1 = new CommonPicker(mContext, exps);
                commonPicker1.setTitle("选择经验");
                commonPicker1.setListener(new CommonPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String string) {
                        tvExperience.setText(string);
                        filterBean.expString = string;
                        refresh();
                    }
                });
                commonPicker1.show();
                break;
            case R.id.tv_education:
                // As with experience, the shown text is stored as the education value that the
                // request sends.
                EducationPicker commonPicker2 = new EducationPicker(mContext);
                commonPicker2.setListener(new EducationPicker.ConfirmListener() {
                    @Override
                    public void onSure(String string) {
                        tvEducation.setText(string);
                        filterBean.educationString = string;
                        refresh();
                    }
                });
                commonPicker2.show();
                break;
            case R.id.tv_filter:
                // FilterCompanyActivity receives the current filterBean and answers through
                // onActivityResult with code 1010.
                startActivityForResult(new Intent(mContext, FilterCompanyActivity.class).putExtra("filter", filterBean), 1010);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the category list from companyCateList on an IO thread and handles the answer on the
     * main thread, where a picker is shown; choosing an entry stores its id and reloads. onAfter
     * hides the loading indicator shown at the start. The error and no-data callbacks are empty,
     * so in those cases no picker appears.
     */
    private void getCateList() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber arraySubscriber = new ArraySubscriber<CateListBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<CateListBean> mList) {
                //选择分类
                CommonTPicker<CateListBean> commonPicker = new CommonTPicker<CateListBean>(mContext, mList, new WheelFormatter() {
                    @Override
                    public String formatItem(Object o) {
                        // Each wheel item is cast back to CateListBean and shown by its name.
                        CateListBean subProvinceBean = (CateListBean) o;
                        return subProvinceBean.name;
                    }
                });
                commonPicker.setTitle("选择分类");

                commonPicker.setListener(new CommonTPicker.PickerConfirmListener<CateListBean>() {
                    @Override
                    public void onSure(CateListBean bean) {
                        tvCate.setText(bean.name);
                        // The label and id change here, then the list reloads from page 1 with
                        // the new job_cate_id.
                        job_cate_id = bean.id;
                        refresh();
                    }
                });

                commonPicker.show();

            }

            @Override
            public void onCodeError(int code, String msg) {
            }

            @Override
            public void onHttpError(ApiException exc) {
            }

            @Override
            public void onNoData() {

            }
        };
        RetrofitEngine.getInstence().API().companyCateList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(arraySubscriber);
    }

    /**
     * Replaces whatever rows were shown with the first page.
     */
    @Override
    public void refreshSuccess(List<TalentListBean> mList) {
        hideLoading();
        jobListAdapter.setNewInstance(mList);
    }

    @Override
    public void refreshNoData() {
        // Clears the rows and shows the empty_search layout; refreshFail does the same, so a
        // failed reload looks like an empty result.
        hideLoading();
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
    }

    @Override
    public void refreshFail(ApiException ex) {
        hideLoading();
        jobListAdapter.setNewInstance(null);
        jobListAdapter.setEmptyView(R.layout.empty_search);
    }

    @Override
    public void loadMoreSuccess(List<TalentListBean> mList) {
        // Appends the new page and marks the load-more round finished.
        jobListAdapter.addData(mList);
        jobListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // No further pages exist, so the load-more module stops asking for more.
        jobListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException ex) {
        // Undoes the increment made in onLoadMore so a retry asks for the same page; for example,
        // a failed page 3 leaves page at 2, and the next attempt sends 3 again.
        page--;
        jobListAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void isVip(int code) {
        // Posts a TalentNotVipEvent whose flag is true only when code is 1.
        EventBus.getDefault().post(new TalentNotVipEvent(code == 1));
    }

    /**
     * Opens a province, city and district picker; a choice sets all three area fields and reloads
     * the list.
     */
    private void showCityPicker() {
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(mContext);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provinceParam = province.getName();
                cityParam = city.getName();
                countryParam = district.getName();

                // When the province name contains any of the six listed names, the label shows the
                // province name; otherwise it shows the city name. The request fields get all
                // three names either way.
                if (!province.getName().contains("北京") && !province.getName().contains("上海") && !province.getName().contains("天津") && !province.getName().contains("重庆") && !province.getName().contains("香港") && !province.getName().contains("澳门")) {
                    tvAddress.setText(city.getName());
                } else {
                    tvAddress.setText(province.getName());
                }

                refresh();
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }
}
