/*
 * Shows the resume for the stored login token. initData sets up four vertical lists and a tag
 * flow, then getInfo requests the resume on an IO thread and hands the result to setInfo on the
 * main thread. setInfo fills the avatar, header text, advantage text, the four lists and the tag
 * flow. The view fields are filled by PreviewResumeActivity_ViewBinding and must be bound before
 * initData dereferences them. No presenter is involved; the request goes straight through
 * RetrofitEngine.
 */
package com.zz.jobapp.mvp.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.MyResumeEducationAdapter;
import com.zz.jobapp.adapter.MyResumeIntentionAdapter;
import com.zz.jobapp.adapter.MyResumeProjectAdapter;
import com.zz.jobapp.adapter.MyResumeWorkAdapter;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @ 描述：简历预览
 */
public class PreviewResumeActivity extends BaseMvpActivity {

    TextView tvName;
    TextView tvInfo;
    TextView tvJobStatus;
    RCImageView ivAvatar;
    TextView tvAdvantage;
    RelativeLayout layoutAdvantage;
    RecyclerView recyclerWish;
    RecyclerView recyclerWork;
    RecyclerView recyclerProject;
    RecyclerView recyclerSchool;
    TagFlowLayout tagBook;
    /**
     * Holds the last resume passed to setInfo; null until the first successful response.
     */
    MyResumeBean model;
    MyResumeIntentionAdapter intentionAdapter;
    MyResumeWorkAdapter workAdapter;
    MyResumeProjectAdapter projectAdapter;
    MyResumeEducationAdapter educationAdapter;
    @Override
    protected IBasePresenter createPresenter() {
        // Returning null means no presenter backs this screen, so getInfo calls the API itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_resume;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("简历预览");
        // Nested scrolling is turned off on all four lists so none runs its own nested scroll
        // handling, which suits lists placed inside an outer scrolling page.
        recyclerWish.setNestedScrollingEnabled(false);
        recyclerProject.setNestedScrollingEnabled(false);
        recyclerSchool.setNestedScrollingEnabled(false);
        recyclerWork.setNestedScrollingEnabled(false);
        recyclerWish.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerProject.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerSchool.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerWork.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the intention list gets a 1dp divider in the bg_layout color; the other three lists
        // have no divider.
        recyclerWish.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        intentionAdapter=new MyResumeIntentionAdapter(false);
        recyclerWish.setAdapter(intentionAdapter);
        workAdapter=new MyResumeWorkAdapter(false);
        recyclerWork.setAdapter(workAdapter);
        projectAdapter=new MyResumeProjectAdapter(false);
        recyclerProject.setAdapter(projectAdapter);
        educationAdapter=new MyResumeEducationAdapter(false);
        recyclerSchool.setAdapter(educationAdapter);
        // The request starts only after every adapter exists, because setInfo writes into all four
        // of them.
        getInfo();
    }

    private void setInfo(MyResumeBean model){
        this.model=model;
        DFImage.getInstance().display(ivAvatar,model.getAvatar());
        tvName.setText(model.getRealname());
        // Values are joined as returned, so a work_year of 3 and an age of 25 give the line
        // "3年经验·25岁·".
        tvInfo.setText(model.getWork_year()+"年经验·"+model.getAge()+"岁·");
        tvAdvantage.setText(model.getAdvantage());
        intentionAdapter.setNewInstance(model.getIntention());
        workAdapter.setNewInstance(model.getExp());
        projectAdapter.setNewInstance(model.getProject());
        educationAdapter.setNewInstance(model.getEducation());
        // A new TagAdapter is built on each call from the pic list; TagFlowLayout calls getView
        // once per item, and each tag shows that PicBean's name.
        tagBook.setAdapter(new TagAdapter<MyResumeBean.PicBean>(model.getPic()) {
            @Override
            public View getView(FlowLayout parent, int position, MyResumeBean.PicBean s) {
                // Inflating with the parent but attachToRoot false gives the tag its layout params
                // from the parent while leaving the adding of the view to TagFlowLayout.
                TextView tv = (TextView) LayoutInflater.from(PreviewResumeActivity.this.mContext).inflate(R.layout.flow_item,
                        parent, false);
                tv.setText(s.getName());
                return tv;
            }
        });
    }

    private void getInfo(){
        // The loading indicator shown here is hidden again in the subscriber's onAfter.
        showLoading();
        Map<String,String> params=new HashMap<>();
        params.put("token", LoginUtils.getToken());
        ModelSubscriber subscriber=new ModelSubscriber<MyResumeBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                PreviewResumeActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(MyResumeBean myResumeBean) {
                setInfo(myResumeBean);
            }

            @Override
            public void onCodeError(int i, String s) {
                PreviewResumeActivity.this.msgToast(s);
            }

            @Override
            public void onHttpError(ApiException e) {
                PreviewResumeActivity.this.msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .myResume(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public void initListener() {

    }
}
