/*
 * Lets the user view and add qualification certificates. On start it fetches the certificate list
 * and shows each entry as a deletable tag in a flow layout. The title bar's Save button posts the
 * text field's contents as a new entry. Listing, adding and deleting each send the login token to
 * a server endpoint through RetrofitEngine, run on the IO scheduler and deliver results on the
 * main thread. A successful delete reloads the list and a successful add closes the screen; both
 * set RESULT_OK. The list field holds what the last fetch returned and drives both the title count
 * and the delete lookup.
 */
package com.zz.jobapp.mvp.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBookActivity extends BaseMvpActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;

    /**
     * Replaced wholesale by each successful getBookList response; empty until the first fetch
     * returns.
     */
    List<MyResumeBean.PicBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_book;
    }

    @Override
    public void initData() {
        // Save triggers submit; the list is fetched once right after the button is set up.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getBookList();
    }

    private void setSize() {
        // Shows the current count against 20, so three certificates give the title "添加资格证书（3/20)".
        mTitleBar.setTitle("添加资格证书（" + list.size() + "/20)");
    }

    /**
     * Deletes one certificate by its server id. On success it reloads the whole list instead of
     * removing the tag locally, so the tags and the title count follow the server's data.
     */
    private void delete(String picId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pic_id", picId);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // RESULT_OK is set while the screen stays open, so the caller still sees a change
                // when the user later leaves.
                setResult(RESULT_OK);
                getBookList();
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
        RetrofitEngine.getInstence().API().delBook(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends the raw text of etContent as the "pic" value; an empty field is sent as an empty
     * string, since no local check runs before the request.
     */
    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pic", etContent.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                setResult(RESULT_OK);
                // The screen closes only on success; on a code or HTTP error the user keeps the
                // typed text and can press Save again.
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
        RetrofitEngine.getInstence().API().addBook(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches the certificate list and builds a new adapter for the flow layout each time. It runs
     * once on start and again after every successful delete.
     */
    private void getBookList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber subscriber = new ArraySubscriber<MyResumeBean.PicBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<MyResumeBean.PicBean> dataBeans) {
                // The response replaces the field, so the delete handlers below read from the same
                // list the new adapter shows.
                list = dataBeans;
                setSize();

                TagAdapter<MyResumeBean.PicBean> tagAdapter = new TagAdapter<MyResumeBean.PicBean>(list) {

                    @Override
                    public View getView(FlowLayout parent, int position, MyResumeBean.PicBean s) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_textview_book, parent, false);

                        ((ImageView) view.findViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is looked up by position in the field list when the
                                // icon is tapped, and its id is then sent to delete.
                                MyResumeBean.PicBean pic = list.get(position);
                                // getId() is joined with "" to make the string the request map
                                // needs.
                                delete(pic.getId() + "");
                            }
                        });

                        TextView textView = (TextView) view.findViewById(R.id.tv_content);
                        // Shows the certificate name, falling back to the image value only when
                        // the name is null.
                        if (s.getName() == null) {
                            textView.setText(s.getImage());
                        } else {
                            textView.setText(s.getName());
                        }
                        return view;
                    }
                };

                flowLayout.setAdapter(tagAdapter);
            }

            @Override
            public void onNoData() {
                // An empty result goes through onSuccess with an empty list, so old tags are
                // cleared and the title drops to 0/20 before the "暂无数据" (no data yet) toast.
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
        RetrofitEngine.getInstence().API().bookList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }
}
