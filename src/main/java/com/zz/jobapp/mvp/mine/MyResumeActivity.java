/*
 * Displays the user's résumé and sends each section to an add or edit screen. initData builds four
 * lists and calls getInfo, which fetches the whole résumé, keeps it in model and fills every view
 * through setInfo. Row taps and add buttons start screens for a result under a request code: 1001
 * advantage text, 1002 intentions, 1003 work, 1004 projects, 1005 education, 1006 pics.
 * onActivityResult then reloads only the affected section, and each section loader writes the
 * fresh list back into model so model stays in step with what is shown. Every request posts the
 * login token, runs on an IO thread and delivers its result on the main thread.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.MyResumeEducationAdapter;
import com.zz.jobapp.adapter.MyResumeIntentionAdapter;
import com.zz.jobapp.adapter.MyResumeProjectAdapter;
import com.zz.jobapp.adapter.MyResumeWorkAdapter;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.mvp.job.AddIntentionActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyResumeActivity extends BaseMvpActivity {
    RCImageView ivAvatar;
    TextView tvName;
    TextView tvMyInfo;
    TextView tvAdvantage;
    RecyclerView recyclerWish;
    RecyclerView recyclerWork;
    RecyclerView recyclerProject;
    RecyclerView recyclerSchool;
    TagFlowLayout tagBook;
    MyResumeIntentionAdapter intentionAdapter;
    MyResumeWorkAdapter workAdapter;
    MyResumeProjectAdapter projectAdapter;
    MyResumeEducationAdapter educationAdapter;
    /**
     * Read from the launching intent's "type" extra, with 0 as the default. Only the value 1
     * changes anything: it adds a title-bar button.
     */
    int type = 0;
    /**
     * The last résumé fetched by getInfo, which is null until that call succeeds. The add-pic
     * button does nothing while it is null, and the section loaders replace its lists in place.
     */
    MyResumeBean model;

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // When type is 1, the title bar gains a right-hand button that opens MainActivity.
        if (type == 1) {
            mTitleBar.setRightText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            });
        }
        mTitleBar.setTitle("我的简历");
        // Turning off nested scrolling stops each list from passing its scroll events to a
        // nested-scrolling parent.
        recyclerWish.setNestedScrollingEnabled(false);
        recyclerProject.setNestedScrollingEnabled(false);
        recyclerSchool.setNestedScrollingEnabled(false);
        recyclerWork.setNestedScrollingEnabled(false);
        recyclerWish.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerProject.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerSchool.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerWork.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the intention list gets a divider, which is 1dp high and drawn in the bg_layout
        // colour.
        recyclerWish.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        intentionAdapter = new MyResumeIntentionAdapter();
        recyclerWish.setAdapter(intentionAdapter);
        workAdapter = new MyResumeWorkAdapter();
        recyclerWork.setAdapter(workAdapter);
        projectAdapter = new MyResumeProjectAdapter();
        recyclerProject.setAdapter(projectAdapter);
        educationAdapter = new MyResumeEducationAdapter();
        recyclerSchool.setAdapter(educationAdapter);
        // getInfo is called last because its success path feeds all four adapters created above.
        getInfo();
    }

    @Override
    public void initListener() {
        // Each row tap passes the tapped item under the "bean" extra. It uses the same request
        // code as that section's add button, so an edit and an add both refresh the same section.
        intentionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivityForResult(new Intent(mContext, EditIntentionActivity.class).putExtra("bean", intentionAdapter.getItem(position)), 1002);
            }
        });
        workAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivityForResult(new Intent(mContext, EditWorkExprienceActivity.class).putExtra("bean", workAdapter.getItem(position)), 1003);
            }
        });
        projectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivityForResult(new Intent(mContext, EditProjectActivity.class).putExtra("bean", projectAdapter.getItem(position)), 1004);
            }
        });
        educationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivityForResult(new Intent(mContext, EditEducationActivity.class).putExtra("bean", educationAdapter.getItem(position)), 1005);
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_resume;
    }

    /**
     * Opens the personal-info screen without asking for a result, so the header is not reloaded
     * when the user comes back.
     */
    public void onViewClicked() {
        startActivity(new Intent(mContext, MyInfoActivity.class));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_advantage:
                // Sends the text currently shown as "content". The edited text comes back under
                // request code 1001.
                startActivityForResult(new Intent(mContext, MyIntentionActivity.class).putExtra("content", tvAdvantage.getText().toString()), 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that return RESULT_OK are handled; a cancelled screen leaves everything as
        // it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // For code 1001 the returned "content" is shown directly, and no request is made.
                String content = data.getStringExtra("content");
                tvAdvantage.setText(content);
            } else if (requestCode == 1002) {
                // Intentions have no list loader of their own, so code 1002 reloads the whole
                // résumé.
                getInfo();
            } else if (requestCode == 1003) {
                getExpList();
            } else if (requestCode == 1004) {
                getProjectList();
            } else if (requestCode == 1005) {
                getEducationList();
            }else if (requestCode==1006){
                getBookList();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) connects this activity's bound views, which the view fields
        // depend on.
        ButterKnife.bind(this);
    }

    public void onAddClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_wish:
                startActivityForResult(new Intent(mContext, AddIntentionActivity.class), 1002);
                break;
            case R.id.iv_add_work:
                startActivityForResult(new Intent(mContext, WorkExprienceActivity.class), 1003);
                break;
            case R.id.iv_add_project:
                startActivityForResult(new Intent(mContext, ProjectActivity.class), 1004);
                break;
            case R.id.iv_add_school:
                startActivityForResult(new Intent(mContext, SchoolActivity.class), 1005);
                break;
            case R.id.iv_add_book:
                // The current pic list comes from model, so this button is ignored until getInfo
                // has succeeded.
                if (model == null) return;
                // Passes the current pic list under the "size" extra, cast to Serializable so it
                // can travel in the intent.
                startActivityForResult(new Intent(mContext, AddBookActivity.class).putExtra("size", (Serializable) model.getPic()), 1006);
                break;
        }
    }

    //设置数据
    private void setInfo(MyResumeBean bean) {
        // Storing the bean first lets the later section reloads and the add-pic button reach it.
        model = bean;
        DFImage.getInstance().display(ivAvatar, bean.getAvatar());
        tvName.setText(bean.getRealname());
        // Joins the work-years value and the age with a middle dot; for example, values A and B
        // show as "A·B".
        tvMyInfo.setText(bean.getWork_year() + "·" + bean.getAge());
        tvAdvantage.setText(bean.getAdvantage());
        intentionAdapter.setNewInstance(bean.getIntention());
        workAdapter.setNewInstance(bean.getExp());
        projectAdapter.setNewInstance(bean.getProject());
        educationAdapter.setNewInstance(bean.getEducation());
        // A new TagAdapter is built over the pic list, and each entry is inflated from flow_item
        // as a TextView showing its name.
        tagBook.setAdapter(new TagAdapter<MyResumeBean.PicBean>(bean.getPic()) {
            @Override
            public View getView(FlowLayout parent, int position, MyResumeBean.PicBean info) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item,
                        parent, false);
                tv.setText(info.getName());
                return tv;
            }
        });

    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // The loading indicator shown here is hidden in onAfter, which is reached on both the
        // success path and the error paths.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<MyResumeBean> subscriber = new ModelSubscriber<MyResumeBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(MyResumeBean myResumeBean) {
                setInfo(myResumeBean);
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
        RetrofitEngine.getInstence().API().myResume(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reloads the pic list, stores it in model and rebuilds the tag adapter. Entries whose name is
     * null show their image value instead.
     */
    private void getBookList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<MyResumeBean.PicBean> subscriber = new ArraySubscriber<MyResumeBean.PicBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<MyResumeBean.PicBean> data) {
                // The new list goes into model before the adapter is rebuilt, so the next add-pic
                // launch sends the updated list.
                model.setPic(data);
                tagBook.setAdapter(new TagAdapter<MyResumeBean.PicBean>(model.getPic()) {
                    @Override
                    public View getView(FlowLayout parent, int position, MyResumeBean.PicBean info) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item,
                                parent, false);
                        // The fallback means an entry with no name still shows some text rather
                        // than an empty tag.
                        if (info.getName() == null)
                            tv.setText(info.getImage());
                        else
                            tv.setText(info.getName());
                        return tv;
                    }
                });
            }

            @Override
            public void onNoData() {
                // An empty list is pushed through onSuccess so the section is cleared rather than
                // keeping its old entries. The no-data toast is shown afterwards.
                onSuccess(new ArrayList<>());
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
        RetrofitEngine.getInstence().API().bookList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reloads the project list after an add or edit under code 1004, and shows an empty section
     * plus a toast when the server returns no data.
     */
    private void getProjectList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<MyResumeBean.ProjectBean> subscriber = new ArraySubscriber<MyResumeBean.ProjectBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<MyResumeBean.ProjectBean> data) {
                // model can still be null if getInfo has not yet succeeded. The list is shown
                // either way, and model is only updated when it exists.
                if (model != null) model.setProject(data);
                projectAdapter.setNewInstance(data);
            }

            @Override
            public void onNoData() {
                onSuccess(new ArrayList<>());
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
        RetrofitEngine.getInstence().API().projectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reloads the work-experience list after code 1003, keeping model and workAdapter in step. A
     * no-data reply clears the section.
     */
    private void getExpList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<MyResumeBean.ExpBean> subscriber = new ArraySubscriber<MyResumeBean.ExpBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<MyResumeBean.ExpBean> data) {
                // Same guard as the project loader, so a reload before the first résumé arrives
                // only updates the list on screen.
                if (model != null) model.setExp(data);
                workAdapter.setNewInstance(data);
            }

            @Override
            public void onNoData() {
                onSuccess(new ArrayList<>());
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
        RetrofitEngine.getInstence().API().workExpList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取教育经历
     */
    private void getEducationList() {
        // Mirrors the other section loaders: on success the list goes into model when model exists
        // and into educationAdapter, and a no-data reply clears the section.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<MyResumeBean.EducationBean> subscriber = new ArraySubscriber<MyResumeBean.EducationBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<MyResumeBean.EducationBean> data) {
                if (model != null) model.setEducation(data);
                educationAdapter.setNewInstance(data);
            }

            @Override
            public void onNoData() {
                onSuccess(new ArrayList<>());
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
        // Errors only toast, so the education rows shown before the call stay on screen when the
        // reload fails.
        RetrofitEngine.getInstence().API().educationList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
