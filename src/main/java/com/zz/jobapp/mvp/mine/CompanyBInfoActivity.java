/*
 * Edits a company's business registration details (name, legal representative, registered capital
 * and a date) and submits them. initData fills the four text views from an optional
 * CompanyEditBean extra and keeps an optional LoginBean. Taps on the fields open an input dialog
 * or a date picker that write into the views. The save text posts all four view texts to
 * editCompany and finishes with RESULT_OK on success. The views are the only state carried from
 * editing to submit.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.EditDialog;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CompanyBInfoActivity extends BaseMvpActivity {
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_faren)
    TextView tvFaren;
    @BindView(R.id.tv_b_money)
    TextView tvBMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Source for prefilling the views; it is read only in initData.
     */
    CompanyEditBean model;
    /**
     * Carries the token used by submit when the user is not logged in yet.
     */
    LoginBean loginBean;

    @Override
    public void initData() {
        mTitleBar.setTitle("工商信息");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        model = (CompanyEditBean) getIntent().getSerializableExtra("bean");
        // Without a bean the views keep the text their layout gives them, and that text is what
        // submit sends.
        if(null!=model){
            tvCompanyName.setText(model.getName());
            tvFaren.setText(model.getB_legal());
            tvBMoney.setText(model.getB_amount());
            tvTime.setText(model.getB_time());
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_company_name, R.id.tv_faren, R.id.tv_b_money, R.id.tv_time})
    public void onViewClicked(View view) {
        // tv_company_name is wired to this handler but has no case, so tapping it changes nothing.
        switch (view.getId()){
            case R.id.tv_faren:
                EditDialog editDialog = new EditDialog(mContext,"公司法人","请输入公司法人");
                editDialog.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String account) {
                        // The entered text goes straight into the view, and submit later reads it
                        // from there.
                        tvFaren.setText(account);
                    }
                });
                editDialog.show();
                break;
            case R.id.tv_b_money:
                EditDialog editDialog2 = new EditDialog(mContext,"注册资金","请输入注册资金");
                editDialog2.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String account) {
                        tvBMoney.setText(account);
                    }
                });
                editDialog2.show();
                break;
            case R.id.tv_time:
                selectTime(tvTime);
                break;
        }
    }
    /**
     * Opens a year-month-day picker with hours, minutes and seconds hidden, preselected to now and
     * bounded by startDate and endDate, and writes the chosen date into textView.
     */
    public void selectTime(final TextView textView) {
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980,1,1);
        // endDate is the current moment, so dates after today cannot be chosen.
        final Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats as yyyy-MM-dd, e.g. a pick of 5 March 2015 is shown as "2015-03-05".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINESE);
                textView.setText(TimeUtils.date2String(date,sdf));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Builds the form from the current view texts, posts it to editCompany, and hides the loading
     * indicator in onAfter rather than in each outcome handler.
     */
    private void submit(){
        showLoading();
        Map<String,String > map = new HashMap<>();
        // Not logged in yet: use the token handed over with the intent
        if(!LoginUtils.isLogin()){
            map.put("token",loginBean.token);
        }else map.put("token", LoginUtils.getToken());
        // Every value comes from the views' current text, so edits made in the dialogs and the
        // picker are sent whether or not a bean was loaded.
        map.put("b_name",tvCompanyName.getText().toString());
        map.put("b_legal",tvFaren.getText().toString());
        map.put("b_amount",tvBMoney.getText().toString());
        map.put("b_time",tvTime.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                msgToast(s);
                // The caller receives RESULT_OK only on success; on an error the screen stays open
                // with a toast.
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
                .editCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_binfo;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
