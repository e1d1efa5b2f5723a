/*
 * Shows one candidate's resume, loaded with the user_id and job_cate_id extras from the starting
 * intent, and lets the user collect the person or start a chat. initData reads the bound view
 * fields, sets up four lists and their adapters, and then calls getInfo. A successful load goes to
 * setInfo, which stores the bean in model and fills every view. collection and chat both read
 * model, so they do nothing useful until that first load has finished. A successful collect
 * request reloads the profile, so the icon's state always comes from the server's is_collect.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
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
import com.zz.jobapp.bean.TalentDetailBean;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TalentDetailActivity extends BaseMvpActivity {

    /**
     * ivCollection is not taken from the layout. initData assigns it from the title bar's right
     * image.
     */
    ImageView ivCollection;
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
    TextView tvChat;


    MyResumeIntentionAdapter intentionAdapter;
    MyResumeWorkAdapter workAdapter;
    MyResumeProjectAdapter projectAdapter;
    MyResumeEducationAdapter educationAdapter;

    /**
     * Null until the first personInfo call succeeds, and replaced on each reload. The click
     * handlers check it before sending requests.
     */
    TalentDetailBean model;

    @Override
    public void initData() {
        mTitleBar.setTitle("预览简历");
        ivCollection = mTitleBar.getRightImage();
        ivCollection.setVisibility(View.VISIBLE);
        ivCollection.setImageResource(R.drawable.selector_collection);
        // Nested scrolling is turned off on all four lists, so they scroll together with the page
        // instead of separately.
        recyclerWish.setNestedScrollingEnabled(false);
        recyclerProject.setNestedScrollingEnabled(false);
        recyclerSchool.setNestedScrollingEnabled(false);
        recyclerWork.setNestedScrollingEnabled(false);
        recyclerWish.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerProject.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerSchool.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerWork.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the intention list gets a divider: a 1dp line in the bg_layout colour. The other
        // three lists have none.
        recyclerWish.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        // All four adapters are created with the same false flag. They stay empty until setInfo
        // gives them data.
        intentionAdapter = new MyResumeIntentionAdapter(false);
        recyclerWish.setAdapter(intentionAdapter);
        workAdapter = new MyResumeWorkAdapter(false);
        recyclerWork.setAdapter(workAdapter);
        projectAdapter = new MyResumeProjectAdapter(false);
        recyclerProject.setAdapter(projectAdapter);
        educationAdapter = new MyResumeEducationAdapter(false);
        recyclerSchool.setAdapter(educationAdapter);
        // getInfo is called last because its success path calls setNewInstance on the adapters
        // created above.
        getInfo();
    }

    @Override
    public void initListener() {
        // This depends on initData having run first, because ivCollection is assigned there.
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collection();
            }

        });
    }

    private void collection() {
        // nothing to collect until the profile has been loaded
        if (model == null) {
            return;
        }
        // The spinner opened here is closed in the subscriber's onAfter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // Both job_id and collect_uid come from the loaded profile. That is why the null check on
        // model comes first.
        map.put("job_id", model.getJob_id());
        map.put("collect_uid", model.getUid());

        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // The profile is reloaded instead of flipping the icon locally, so its selected
                // state follows the is_collect value the server returns.
                getInfo();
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
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // subscriber can update views and show toasts.
        RetrofitEngine.getInstence().API()
                .collectPerson(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Called by the tvChat binding. Taps before the profile has loaded are ignored.
     */
    public void onViewClicked() {
        if (model != null) {
            chat();
        }
    }

    private void setInfo(TalentDetailBean model) {
        this.model = model;
        // An is_collect value of 1 selects the icon. Any other value, including 0, clears it.
        if (model.getIs_collect() == 1) {
            ivCollection.setSelected(true);
        } else {
            ivCollection.setSelected(false);
        }
        DFImage.getInstance().display(ivAvatar, model.getAvatar());
        tvName.setText(model.getRealname());
        // Work years and age are joined with fixed suffixes. For example, 3 and 25 give
        // "3年经验·25岁·", which ends with a separator.
        tvInfo.setText(model.getWork_year() + "年经验·" + model.getAge() + "岁·");
        tvAdvantage.setText(model.getAdvantage());
        // setNewInstance replaces each list's contents, so a reload after collecting shows fresh
        // data rather than adding to the old rows.
        intentionAdapter.setNewInstance(model.getIntention());
        workAdapter.setNewInstance(model.getExp());
        projectAdapter.setNewInstance(model.getProject());
        educationAdapter.setNewInstance(model.getEducation());


        // A new TagAdapter is installed on every load. Each PicBean becomes one inflated flow_item
        // TextView that shows its name.
        tagBook.setAdapter(new TagAdapter<MyResumeBean.PicBean>(model.getPic()) {
            @Override
            public View getView(FlowLayout parent, int position, MyResumeBean.PicBean camera) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item, parent, false);
                view.setText(camera.getName());
                return view;
            }
        });
    }

    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // Both ids are read from the intent each time this runs, so a reload queries the same
        // person and category.
        map.put("user_id", getIntent().getStringExtra("user_id"));
        map.put("job_cate_id", getIntent().getStringExtra("job_cate_id"));

        ModelSubscriber subscriber = new ModelSubscriber<TalentDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(TalentDetailBean bean) {
                // Storing the bean through setInfo makes model non-null, which enables the collect
                // and chat actions.
                setInfo(bean);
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
        RetrofitEngine.getInstence().API()
                .personInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void chat() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // Sent as "1" for a company login and "0" otherwise.
        map.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        map.put("to_uid", model.getUid());
        map.put("job_id", model.getJob_id());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // The conversation opens only after the server accepts the chat request. It
                // receives the candidate's uid and real name.
                TUIkitManager.openConversation(mContext, model.getUid(), model.getRealname());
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
        RetrofitEngine.getInstence().API()
                .chatUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * No presenter is used. Every request is made directly from this activity.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_detail;
    }


}
