/*
 * Edits a company's welfare items and working-time items as two tag lists. initData takes the
 * starting lists from a CompanyEditBean extra, or empty lists if none is given. It binds each list
 * to a TagFlowLayout whose tags carry a delete button. The add icons open AddWelfareDialog, which
 * appends the typed text. Adapters and click handlers change the same list objects in place and
 * then call notifyDataChanged. Save joins each list with commas, sends both with a token to
 * editCompany, and returns RESULT_OK on success.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.AddWelfareDialog;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司福利待遇
 */

public class CompanyWelfareActivity extends BaseMvpActivity {


    @BindView(R.id.iv_welfare_add)
    ImageView ivWelfareAdd;
    @BindView(R.id.flow_welfare)
    TagFlowLayout flowWelfare;
    @BindView(R.id.iv_time_add)
    ImageView ivTimeAdd;
    @BindView(R.id.flow_time)
    TagFlowLayout flowTime;
    /**
     * The same list objects are handed to the adapters and changed in place. When a bean is passed
     * in, these are the bean's own lists.
     */
    private List<String> timeList;
    private List<String> welfareList;
    CompanyEditBean model;
    /**
     * Supplies the token when LoginUtils reports that no user is logged in.
     */
    LoginBean loginBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_welfare;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mTitleBar.setTitle("公司福利");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存公司数据
                submit();
            }
        });
        // Reads the extras "loginbean" and "bean"; either may be absent.
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        model = (CompanyEditBean) getIntent().getSerializableExtra("bean");
        if (model != null) {
            welfareList = model.getWelfare();
            timeList = model.getTime_str();
        } else {
            welfareList = new ArrayList<>();
            timeList = new ArrayList<>();
        }
        flowWelfare.setAdapter(new TagAdapter<String>(welfareList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.flow_item_welfare, parent, false);
                TextView tv = inflate.findViewById(R.id.tv);
                tv.setText(content);
                ImageView ivDelete = inflate.findViewById(R.id.iv_delete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index captured when this tag was built is used to remove the entry.
                        // Removal must come before notifyDataChanged so the rebuild reads the
                        // shortened list. For example, [A,B,C] minus position 1 becomes [A,C], and
                        // the rebuilt tags take positions 0 and 1.
                        welfareList.remove(position);
                        notifyDataChanged();//注意先后顺序
                    }
                });
                return inflate;
            }
        });
        flowTime.setAdapter(new TagAdapter<String>(timeList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.flow_item_welfare, parent, false);
                TextView tv = inflate.findViewById(R.id.tv);
                tv.setText(content);
                ImageView ivDelete = inflate.findViewById(R.id.iv_delete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same remove-then-refresh order as the welfare list, applied to the time
                        // list.
                        timeList.remove(position);
                        notifyDataChanged();//注意先后顺序
                    }
                });
                return inflate;
            }
        });

    }

    @OnClick({R.id.iv_welfare_add, R.id.iv_time_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_welfare_add:
                AddWelfareDialog dialog = new AddWelfareDialog(mContext, "添加福利", "请输入福利");
                dialog.setListener(new AddWelfareDialog.ConfirmListener() {
                    @Override
                    public void onSure(String msg) {
                        // Appends to the end with no duplicate check, then rebuilds the tags from
                        // the updated list.
                        welfareList.add(msg);
                        flowWelfare.getAdapter().notifyDataChanged();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_time_add:
                AddWelfareDialog dialog2 = new AddWelfareDialog(mContext, "添加时间", "请输入时间");
                dialog2.setListener(new AddWelfareDialog.ConfirmListener() {
                    @Override
                    public void onSure(String msg) {
                        timeList.add(msg);
                        flowTime.getAdapter().notifyDataChanged();
                    }
                });
                dialog2.show();
                break;
        }
    }

    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // When no user is logged in, loginBean must have been passed in, otherwise loginBean.token
        // is read from null.
        if (!LoginUtils.isLogin()) {
            map.put("token", loginBean.token);
        } else {
            map.put("token", LoginUtils.getToken());
        }
        // Each list is joined with commas and no trailing separator, e.g. ["A","B","C"] becomes
        // "A,B,C". An empty or null list sends "".
        String welfareString = "";
        String timeString = "";
        if (welfareList != null) {
            for (int i = 0; i < welfareList.size(); i++) {
                if (i == 0) {
                    welfareString = welfareList.get(i);
                } else {
                    welfareString = welfareString + "," + welfareList.get(i);
                }
            }
        }
        if (timeList != null) {
            for (int i = 0; i < timeList.size(); i++) {
                if (i == 0) {
                    timeString = timeList.get(i);
                } else {
                    timeString = timeString + "," + timeList.get(i);
                }
            }
        }
        map.put("welfare", welfareString);
        map.put("time_str", timeString);
        MsgSubscriber next = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // RESULT_OK tells the caller the company data changed before this screen closes.
                setResult(RESULT_OK);
                finish();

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
        RetrofitEngine.getInstence().API().editCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }
}
