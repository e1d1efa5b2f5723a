/*
 * Edits a company's nature, size and industry categories and saves them with one editCompany
 * request. initData fills the fields from an optional CompanyEditBean extra and wires the title
 * bar's save button, which requires nature and size before calling submit. Nature and size come
 * from fixed picker lists. Industries come back from WishIndustryActivity through
 * onActivityResult, which stores the chosen list; submit later turns it into a comma-joined id
 * string. On success the screen sets RESULT_OK and closes.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.job.WishIndustryActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonPicker;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyTypeActivity extends BaseMvpActivity {

    /**
     * Optional "bean" extra, used only to prefill the three text views.
     */
    CompanyEditBean model;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.layout_type)
    RelativeLayout layoutType;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.layout_guimo)
    RelativeLayout layoutGuimo;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.layout_hangye)
    RelativeLayout layoutHangye;


    /**
     * Stays null until an industry choice comes back; while it is null or empty, submit sends no
     * industry_cate_id, so the prefilled industry text is never sent.
     */
    private List<JobCateBean> industryList;

    /**
     * Its token is used only when LoginUtils reports no login.
     */
    LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_type;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("企业类型");
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only nature and size are checked; industry may be left blank.
                if (tvType.getText().toString().isEmpty()) {
                    msgToast("请选择企业性质");
                    return;
                }
                if (tvGuimo.getText().toString().isEmpty()) {
                    msgToast("请选择企业规模");
                    return;
                }
                submit();
            }
        });

        model = (CompanyEditBean) getIntent().getSerializableExtra("bean");
        if (model != null) {
            tvType.setText(model.getNature());
            tvGuimo.setText(model.getScale());
            tvHangye.setText(model.getIndustry_cate());
        }

    }

    @Override
    public void initListener() {
    }

    /**
     * Butter Knife routes clicks on the three rows here.
     */
    @OnClick({R.id.layout_type, R.id.layout_guimo, R.id.layout_hangye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_type:
                // The chosen label is written to the text view as-is, and submit sends that text
                // as "nature"; the size picker below works the same way for "scale".
                List<String> list0 = new ArrayList<>();
                list0.add("国企");
                list0.add("外企");
                list0.add("合资");
                list0.add("民营");
                list0.add("上市公司");
                list0.add("股份制企业");
                list0.add("其他");
                CommonPicker picker0 = new CommonPicker(mContext, list0);
                picker0.setListener(new CommonPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String str) {
                        tvType.setText(str);
                    }
                });
                picker0.show();
                break;
            case R.id.layout_guimo:
                List<String> list = new ArrayList<>();
                list.add("0-20人");
                list.add("20-99人");
                list.add("100-499人");
                list.add("500-999人");
                list.add("1000-9999人");
                list.add("10000人以上");
                CommonPicker picker = new CommonPicker(mContext, list);
                picker.setListener(new CommonPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String str) {
                        tvGuimo.setText(str);
                    }
                });
                picker.show();
                break;
            case R.id.layout_hangye:
                // Request code 1002 matches the case in onActivityResult that reads the chosen
                // industry list.
                startActivityForResult(new Intent(mContext, WishIndustryActivity.class), 1002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and case 1001 does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    break;
                case 1002:
                    // The "list" extra replaces any earlier selection. Names are shown joined by
                    // "、", so A then B displays "A、B". An empty list leaves the old text on
                    // screen, but submit will then send no industry.
                    industryList = (List<JobCateBean>) data.getSerializableExtra("list");
                    if (industryList.size() > 0) {
                        for (int i = 0; i < industryList.size(); i++) {
                            if (i == 0) {
                                tvHangye.setText(industryList.get(i).name);
                            } else {
                                tvHangye.append("、" + industryList.get(i).name);
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void submit() {
        showLoading();
        Map<String, String> parms = new HashMap<>();
        if (!LoginUtils.isLogin()) {
            parms.put("token", loginBean.token);
        } else {
            parms.put("token", LoginUtils.getToken());
        }
        // Joins the ids with commas, e.g. ids 3 and 7 give "3,7"; the string stays empty when
        // nothing was picked.
        String cateids = "";
        if (industryList != null) {
            for (int i = 0; i < industryList.size(); i++) {
                if (i == 0) {
                    cateids = industryList.get(i).id;
                } else {
                    cateids = cateids + "," + industryList.get(i).id;
                }
            }
        }
        parms.put("nature", tvType.getText().toString());
        parms.put("scale", tvGuimo.getText().toString());
        if (!cateids.isEmpty()) {
            parms.put("industry_cate_id", cateids);
        }
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            // Unlike the photo screen, success closes this activity right after setting RESULT_OK.
            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());

            }
        };
        RetrofitEngine.getInstence().API()
                .editCompany(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
