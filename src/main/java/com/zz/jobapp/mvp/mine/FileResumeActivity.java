/*
 * Shows the signed-in user's attached resume files and lets them upload, rename, delete or open
 * one. Every list load goes through getInofo, which fills the adapter and the "n/3" counter. After
 * a successful request, delete, editFile and submit each call getInofo again so the list matches
 * the server. Upload runs in two steps, in order: the picked file is first posted as multipart to
 * the upload URL, and only when that reply reports success are the returned server name and the
 * local file name sent to submit. Each request carries the token from LoginUtils, and Retrofit
 * calls run on the io scheduler and deliver results on the main thread.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.FileResumeAdapter;
import com.zz.jobapp.bean.FileResumeBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.ActionSheet;
import com.zz.jobapp.widget.EditDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class FileResumeActivity extends BaseMvpActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Holds the rows shown on screen; getInofo replaces its contents on each load.
     */
    FileResumeAdapter adapter;
    File file;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_resume;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("附件简历");
        // Placeholder count until the first load answers and overwrites it.
        tvNum.setText("0/3");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FileResumeAdapter();
        recyclerView.setAdapter(adapter);
        getInofo();
    }

    @Override
    public void initListener() {
        // Registering the id is what makes taps on iv_more reach onItemChildClick; other child
        // views are not routed there.
        adapter.addChildClickViewIds(R.id.iv_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.iv_more) {
                    // The bean is read once at tap time and captured by the sheet and dialog
                    // callbacks, so the id used later is the one tapped even if the list reloads
                    // in between.
                    FileResumeBean resumeBean = FileResumeActivity.this.adapter.getItem(position);
                    ActionSheet.createBuilder(mContext)
                            .setTitle("简历编辑")
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("删除简历", "重命名")
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onOtherButtonClick(int index) {
                                    // Index follows the order given to setOtherButtonTitles: 0 is
                                    // delete, 1 is rename.
                                    if (index == 0) {
                                        delete(resumeBean.id);
                                    } else if (index == 1) {
                                        EditDialog dialog = new EditDialog(mContext, "请输入名称", "请输入名称");
                                        dialog.setListener(new EditDialog.ConfirmListener() {
                                            @Override
                                            public void onSure(String s) {
                                                // An empty name is refused with a toast and no
                                                // request is sent; a name of only spaces is not
                                                // empty and is sent as is.
                                                if (s.isEmpty()) {
                                                    msgToast("名称为空");
                                                } else {
                                                    editFile(resumeBean.id, s);
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            })
                            .show();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Hands the item's file value to openBrowser as a URI so an external app can show
                // the stored resume.
                openBrowser(FileResumeActivity.this.adapter.getItem(position).file);
            }
        });
    }


    /**
     * Static, and works through ActivityUtils' top activity rather than this instance for both the
     * package manager and startActivity. The chooser is started only when at least one installed
     * app answers ACTION_VIEW for the parsed URI; otherwise only a toast is shown.
     */
    public static void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(ActivityUtils.getTopActivity().getPackageManager()) != null) {
            intent.resolveActivity(ActivityUtils.getTopActivity().getPackageManager());
            ActivityUtils.getTopActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showLong("没有找到浏览器");
        }
    }



    /**
     * Fetches the list with just the token and shows no loading indicator. Errors only toast, so
     * the previous rows and counter stay on screen.
     */
    private void getInofo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<FileResumeBean> subscriber = new ArraySubscriber<FileResumeBean>() {
            @Override
            public void onSuccess(List<FileResumeBean> data) {
                adapter.setNewInstance(data);
                // The "/3" is fixed text; only the number comes from the response, e.g. two
                // returned files give "2/3".
                tvNum.setText(data.size() + "/3");
            }

            @Override
            public void onNoData() {
                // Routing no-data through onSuccess with an empty list clears the adapter and
                // shows "0/3", the same as an empty normal result.
                onSuccess(new ArrayList<>());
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
                .fileResumeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//任意类型，任意后缀
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                // UriUtils turns the content URI into a local File; when it gives null nothing is
                // uploaded and no message is shown.
                File file = UriUtils.uri2File(data.getData());
                // the picked uri may not resolve to a local file
                if (file != null) {
                    upload(file);
                }
            }
            // Takes the first entry of the "paths" string list extra as a file path and uploads it
            // the same way as a picked file.
            if (requestCode == 1000) {
                //得到选择的图片集合
                List<String> pickers = data.getStringArrayListExtra("paths");
                File file = new File(pickers.get(0));
                upload(file);
            }

        }
    }

    /**
     * The loading shown here is hidden only on the failure paths; on success it stays up while
     * submit runs, and submit's onAfter hides it, so one indicator spans both requests. The file
     * goes in the part named "images" under its own name.
     */
    private void upload(File file) {
        showLoading();
        OkHttpUtils.post()
                .url(Api.UPLOAD_IMAGE)
                .addParams("token", LoginUtils.getToken())
                .addFile("images", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        msgToast(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        // Only a code field equal to the string "1" counts as success; its data
                        // field holds the server-side name, which submit stores together with the
                        // local file name shown in the list.
                        if (JsonUtils.getString(response, "code").equals("1")) {
                            String filename = JsonUtils.getString(response, "data");
                            submit(filename, file.getName());
                        } else {
                            hideLoading();
                            msgToast(JsonUtils.getString(response, "msg"));
                        }

                    }
                });
    }

    /**
     * Registers an already uploaded file: file is the server name from upload, file_name the
     * display name. onAfter hides the loading on success and on error, and only success reloads
     * the list.
     */
    private void submit(String file, String file_name) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("file", file);
        map.put("file_name", file_name);
        MsgSubscriber subscriber = new MsgSubscriber() {

            @Override
            public void onSuccess(String data) {
                msgToast(data);
                getInofo();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        };
        RetrofitEngine.getInstence().API()
                .addFileResume(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Deletes by file_id; the list is reloaded only on success, so after a failed delete the row
     * stays and the server message is toasted.
     */
    private void delete(String fileId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("file_id", fileId);
        MsgSubscriber subscriber = new MsgSubscriber() {

            @Override
            public void onSuccess(String data) {
                msgToast(data);
                getInofo();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        };
        RetrofitEngine.getInstence().API()
                .delFileResume(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Renames the file with this file_id to the name from the dialog, then reloads so the adapter
     * shows the new name.
     */
    private void editFile(String fileId, String fileName) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("file_id", fileId);
        map.put("file_name", fileName);
        MsgSubscriber subscriber = new MsgSubscriber() {

            @Override
            public void onSuccess(String data) {
                msgToast(data);
                getInofo();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        };
        RetrofitEngine.getInstence().API()
                .editFileResume(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
