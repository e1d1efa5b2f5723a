/*
 * Runs a search screen that looks up either jobs or companies by a typed keyword, a chosen region
 * and an optional filter. The keyword history is kept in the disk cache under the key "search" as
 * one comma-joined string. saveWords appends to that string, getSearchList splits it again, and
 * updateHistory rebuilds the history tags from it. Every trigger ends in searchJob or
 * searchCompany, chosen by searchType: the confirm button, a history tag, a type switch, a city
 * choice or a return from the filter screen. Both search methods build one parameter map from the
 * keyword, the region and location fields and filterBean, install a new adapter and fill it from
 * the response.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArrayPageSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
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
import com.zz.jobapp.adapter.CompanySearchAdapter;
import com.zz.jobapp.adapter.JobListAdapter;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.bean.FilterBean;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseMvpActivity {

    /**
     * View fields are filled in, and cleared again, by SearchActivity_ViewBinding.
     */
    EditText etSearch;
    TextView tvCancel;
    ImageView ivDeleteHistory;
    TagFlowLayout tagHistory;
    TagFlowLayout tagRecommend;
    TextView tvJob;
    TextView tvCompany;
    TextView tvAddress;
    TextView tvFilter;
    RecyclerView recyclerView;
    LinearLayout layoutContent;
    LinearLayout layoutSearch;
    private int searchType = 1;//1 工作 2公司

    /**
     * Location and region values; an empty string means "not set", and the search methods send
     * each value only when it is non-empty.
     */
    String lat = "";
    String lng = "";
    String provinceParam = "";
    String cityParam = "";
    String countryParam = "";

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The start values are copied from Constant only when Constant.lat is non-null; otherwise
        // all five stay empty and the address label keeps its layout text.
        if (Constant.lat != null) {
            lat = Constant.lat;
            lng = Constant.lng;
            provinceParam = Constant.provinceParam;
            cityParam = Constant.cityParam;
            countryParam = Constant.countryParam;
            tvAddress.setText(cityParam);
        }
        // Loads the recommended words from the server and draws the stored history, both shown in
        // the search panel.
        getRecommend();
        updateHistory();
    }

    /**
     * Handles the confirm text and the delete-history icon, as wired by
     * SearchActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The word is saved before updateHistory so the new tag is already listed when the
                // user returns to the search panel.
                saveWords(etSearch.getText().toString());
                updateHistory();
                // Swaps the search panel for the results panel before the request, which then
                // fills recyclerView inside layoutContent.
                layoutContent.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                if (searchType == 1) {
                    searchJob();
                } else {
                    searchCompany();
                }
                break;
            case R.id.iv_delete_history:
                CommonDialog commonDialog = new CommonDialog(mContext, "温馨提示", "确认清空历史搜索记录吗？");
                commonDialog.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        // Clearing stores an empty string, which getSearchList turns into an empty
                        // list, so the rebuilt tag area is empty.
                        CacheDiskUtils.getInstance().put("search", "");
                        updateHistory();
                    }

                });
                commonDialog.show();
                break;

        }
    }

    /**
     * Replaces the history adapter with a new one each time, so it always mirrors the cache as it
     * is now.
     */
    private void updateHistory() {
        tagHistory.setAdapter(new TagAdapter<String>(getSearchList()) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item, parent, false);
                textView.setText(item);
                return textView;
            }
        });

        tagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag text is put into etSearch first because searchJob and searchCompany read
                // the keyword from etSearch. A history tap does not call saveWords, so it adds no
                // new entry.
                String tag = tagHistory.getAdapter().getItem(position).toString();
                etSearch.setText(tag);
                if (searchType == 1) {
                    searchJob();
                } else {
                    searchCompany();
                }
                layoutContent.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                return false;

            }
        });
    }

    /**
     * Splits the stored string on commas; for example "java,android" gives ["java", "android"] and
     * an empty string gives an empty list. Because String.split drops trailing empty parts,
     * "java," gives just ["java"].
     */
    private List<String> getSearchList() {
        String search = CacheDiskUtils.getInstance().getString("search", "");
        if (search.equals("")) {
            return new ArrayList<>();
        } else {
            List<String> searchList = new ArrayList<>();
            String[] split = search.split(",");
            for (int i = 0; i < split.length; i++) {
                searchList.add(split[i]);
            }
            return searchList;
        }
    }

    /**
     * Appends the word with a comma unless the history is empty. For example, saving "android"
     * onto "java" stores "java,android", and saving "" onto "java" stores "java,", which reads
     * back as ["java"]. Repeated words are appended again, and a word that contains a comma reads
     * back as two tags.
     */
    private void saveWords(String word) {
        String search = CacheDiskUtils.getInstance().getString("search", "");
        if (!search.equals("")) {
            word = search + "," + word;
        }
        CacheDiskUtils.getInstance().put("search", word);

    }

    /**
     * Asks the server for recommended words, sending only the login token, and shows them as tags.
     */
    private void getRecommend() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<String> stringArraySubscriber = new ArraySubscriber<String>() {
            @Override
            public void onSuccess(List<String> list) {
                tagRecommend.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String item) {
                        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item, parent, false);
                        textView.setText(item);
                        return textView;
                    }
                });

                tagRecommend.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        String tag = list.get(position);
                        return false;
                    }
                });

            }

            // With no data the recommended tag area keeps its previous content.
            @Override
            public void onNoData() {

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
        // The request runs on the IO scheduler and the callbacks run on the main thread, since
        // they change views.
        RetrofitEngine.getInstence().API().recommendList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringArraySubscriber);

    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; all requests are made straight from this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and attaches the click listeners that lead to
        // onViewClicked and onClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Stays null until the filter screen returns a result; while it is null no filter keys are
     * sent.
     */
    FilterBean filterBean;

    /**
     * Handles the type tabs, the address label and the filter label.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_job:
                // Tapping the tab that is already active does nothing, so it sends no second
                // request.
                if (searchType != 1) {
                    searchType = 1;
                    tvJob.setTextColor(ColorUtils.getColor(R.color.colorTheme));
                    tvCompany.setTextColor(ColorUtils.getColor(R.color.black_content));
                    searchJob();
                }

                break;
            case R.id.tv_company:
                if (searchType != 2) {
                    searchType = 2;
                    tvCompany.setTextColor(ColorUtils.getColor(R.color.colorTheme));
                    tvJob.setTextColor(ColorUtils.getColor(R.color.black_content));
                    searchCompany();
                }
                break;
            case R.id.tv_address:

                showCityPicker();
                break;

            case R.id.tv_filter:

                // The current filterBean, null at first, is handed to FilterActivity; the request
                // code 1010 is matched in onActivityResult.
                startActivityForResult(new Intent(mContext, FilterActivity.class).putExtra("filter", filterBean), 1010);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1010 replaces filterBean and reruns the current
        // search; any other result keeps the old filter.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            filterBean = (FilterBean) data.getSerializableExtra("filter");
            if (searchType == 1) {
                searchJob();
            } else {
                searchCompany();
            }


        }
    }

    /**
     * Shows a province-city-district picker. A selection overwrites the three region fields, keeps
     * lat and lng, and reruns the current search.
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
                // The label shows the province name when it contains one of the listed names, and
                // the city name otherwise. The request still sends all three names.
                if (province.getName().contains("北京") || province.getName().contains("上海") || province.getName().contains("天津") ||
                        province.getName().contains("重庆") || province.getName().contains("香港") || province.getName().contains("澳门")) {
                    tvAddress.setText(province.getName());
                } else {
                    tvAddress.setText(city.getName());
                }
                if (searchType == 1) {
                    searchJob();
                } else {
                    searchCompany();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * Searches jobs with the current keyword, region, location and filter. For example, with no
     * start location, no city choice and no filter, the map holds only "token" and "search".
     */
    private void searchJob() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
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
        // All five filter keys are added together whenever filterBean is set, taken from its five
        // string fields.
        if (filterBean != null) {
            map.put("salary", filterBean.salaryString);
            map.put("education", filterBean.educationString);
            map.put("experience", filterBean.expString);
            map.put("scale", filterBean.scalString);
            map.put("nature", filterBean.typeString);
        }
        // Each search installs a new adapter, which drops the earlier results and listeners; a tap
        // opens JobDetailActivity with the tapped job's id.
        JobListAdapter adapter = new JobListAdapter();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(mContext, JobDetailActivity.class).putExtra("id", ((JobHomeBean) adapter.getItem(position)).id));
            }
        });
        recyclerView.setAdapter(adapter);
        // On success the list replaces the adapter data. On no data or any error the new adapter
        // is empty, so the empty_search layout is shown; errors also show a toast.
        ArrayPageSubscriber<JobHomeBean> jobSubscriber = new ArrayPageSubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> list) {
                adapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                adapter.setEmptyView(R.layout.empty_search);

            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                adapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                adapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void isVip(int flag) {

            }
        };
        // The request runs on the IO scheduler and the callbacks run on the main thread, as with
        // the recommended words.
        RetrofitEngine.getInstence().API().searchJobList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobSubscriber);
    }

    /**
     * Builds the same parameters as searchJob but calls the company endpoint and lists companies
     * instead.
     */
    private void searchCompany() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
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
            map.put("experience", filterBean.expString);
            map.put("scale", filterBean.scalString);
            map.put("nature", filterBean.typeString);
        }
        CompanySearchAdapter adapter = new CompanySearchAdapter();

        // Only these two child views are registered for clicks, and both open
        // CompanyDetailActivity. The company id is passed as a String by joining it to an empty
        // string.
        adapter.addChildClickViewIds(R.id.tv_more, R.id.layout_company);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_more) {
                    startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("company_id", "" + ((SearchCompanyBean) adapter.getItem(position)).getCompany_id()));
                } else if (view.getId() == R.id.layout_company) {
                    startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("company_id", "" + ((SearchCompanyBean) adapter.getItem(position)).getCompany_id()));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Results and failures are handled as in searchJob: success replaces the data, while no
        // data or an error shows the empty_search layout.
        ArrayPageSubscriber<SearchCompanyBean> companySubscriber = new ArrayPageSubscriber<SearchCompanyBean>() {
            @Override
            public void onSuccess(List<SearchCompanyBean> list) {
                adapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                adapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                adapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                adapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void isVip(int flag) {

            }
        };
        RetrofitEngine.getInstence().API().searchCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companySubscriber);
    }
}
