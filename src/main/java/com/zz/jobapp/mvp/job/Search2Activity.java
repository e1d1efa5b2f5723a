/*
 * Search entry screen that returns the chosen keyword to its caller as the content extra with
 * RESULT_OK. On start it requests recommended keywords from the server and shows the history
 * stored on disk under the key search as one comma-joined string. Pressing search appends the
 * typed text to that history and returns it. Tapping any history or recommended tag fills the box
 * and returns that tag instead. The delete icon asks for confirmation before wiping the history.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  搜索框
 */
public class Search2Activity extends BaseMvpActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;

    @BindView(R.id.tag_history)
    TagFlowLayout tagHistory;

    @BindView(R.id.tag_recommend)
    TagFlowLayout tagRecommend;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search2;
    }

    @Override
    public void initData() {
        // The recommendation request is asynchronous, so local history appears first and the
        // recommended tags fill in when the response arrives.
        getRecommend();

        updateHistory();

    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_delete_history, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_search:

                // The raw text is saved as typed. An empty search appended to history "a" stores
                // "a,", which getSearchList reads back as just ["a"] because split drops trailing
                // empty strings.
                saveWords(etSearch.getText().toString());
                updateHistory();

                Intent intent = new Intent();
                intent.putExtra("content", etSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_delete_history:

                // Nothing is cleared until the user confirms in the dialog.
                CommonDialog commonDialog = new CommonDialog(mContext , "温馨提示" ,  "确认清空历史搜索记录吗？");
                commonDialog.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        // Storing an empty string rather than removing the key matches the empty
                        // check in getSearchList and saveWords, which both treat it as no history.
                        CacheDiskUtils.getInstance().put("search", "");
                        updateHistory();
                    }
                });
                commonDialog.show();

                break;
        }
    }

    /**
     * Rebuilds the history tags from disk and attaches both tag click handlers. The recommended
     * tags get their handler here too, so it is in place whether the recommendations load before
     * or after this runs.
     */
    private void updateHistory() {

        tagHistory.setAdapter(new TagAdapter<String>(getSearchList()) {
            @Override
            public View getView(FlowLayout parent, int position, String message) {

                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item, parent, false);

                // 这个View就是布局文件中的TextView
                tv.setText(message);
                return tv;

            }
        });
        tagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The tag text is read back from the adapter at the tapped position and put into
                // the box, so the returned extra matches the tapped tag.
                String tag = tagHistory.getAdapter().getItem(position).toString();
                etSearch.setText(tag);
                Intent intent = new Intent();
                intent.putExtra("content", etSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();



                return false;
            }
        });

        tagRecommend.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String tag = tagRecommend.getAdapter().getItem(position).toString();
                etSearch.setText(tag);
                Intent intent = new Intent();
                intent.putExtra("content", etSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();



                return false;
            }
        });
    }


    /**
     * 获取本地缓存的搜索历史记录
     */
    private List<String> getSearchList() {
        List<String> list;
        // Splits the stored string on commas, e.g. "java,driver" gives ["java", "driver"]; an
        // absent key falls back to the empty default and yields an empty list.
        String words = CacheDiskUtils.getInstance().getString("search", "");
        if (words.equals("")) {
            list = new ArrayList<>();
            return list;
        }
        list = new ArrayList<>();
        String[] wordArray = words.split(",");
        for (int i = 0; i < wordArray.length; i++) {
            list.add(wordArray[i]);
        }
        return list;
    }

    /**
     * 将搜索过的记录添加一条
     */
    private void saveWords(String search) {
        // Appends with a comma separator, e.g. stored "java" plus "driver" becomes "java,driver";
        // with no history, the search alone becomes the whole value.
        String words = CacheDiskUtils.getInstance().getString("search", "");
        if (!words.equals("")) {
            words = words + "," + search;
        } else {
            words = search;
        }
        CacheDiskUtils.getInstance().put("search", words);
    }

    /**
     * Posts the token and, on success, builds the recommended tag list from the returned strings.
     * When there is no data the tags stay unchanged, and errors are shown as toasts.
     */
    private void getRecommend() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        ArraySubscriber subscriber = new ArraySubscriber<String>() {
            @Override
            public void onSuccess(List<String> strings) {


                // Each response replaces the old TagAdapter with a new one that inflates flow_item
                // for every keyword.
                tagRecommend.setAdapter(new TagAdapter<String>(strings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String message) {

                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item, parent, false);

                        // 这个View就是布局文件中的TextView
                        tv.setText(message);
                        return tv;

                    }
                });

            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int i, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().recommendList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
