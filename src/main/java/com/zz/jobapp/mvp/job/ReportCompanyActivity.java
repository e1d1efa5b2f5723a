/*
 * Lets the user report a company by picking one of ten report types in a radio group, typing a
 * description and attaching up to five photos shown in a grid. Tapping the title bar's right text
 * first checks that a type was picked. With no photos it calls submit() at once; otherwise
 * uploadFiles() posts all photos in one multipart request, stores the returned strings in image1
 * to image5 and then calls submit(). submit() sends the token, the company_id intent extra, the
 * text, the title and any stored images, and finishes the activity on success. title, the image
 * fields and the adapter's file list are the state shared across these callbacks.
 */
package com.zz.jobapp.mvp.job;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.JsonUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.PhotoReportAdapter;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
  举报企业
 */
public class ReportCompanyActivity extends BaseMvpActivity {

    @BindView(R.id.radio_btn1)
    RadioButton radioBtn1;
    @BindView(R.id.radio_btn2)
    RadioButton radioBtn2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_btn3)
    RadioButton radioBtn3;
    @BindView(R.id.radio_btn4)
    RadioButton radioBtn4;
    @BindView(R.id.radio_btn5)
    RadioButton radioBtn5;
    @BindView(R.id.radio_btn6)
    RadioButton radioBtn6;
    @BindView(R.id.radio_btn7)
    RadioButton radioBtn7;
    @BindView(R.id.radio_btn8)
    RadioButton radioBtn8;
    @BindView(R.id.radio_btn9)
    RadioButton radioBtn9;
    @BindView(R.id.radio_btn10)
    RadioButton radioBtn10;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Stays null until a radio button is checked; the submit click stops with a toast while it is
     * null, and its value is sent as "title".
     */
    String title;
    /**
     * image1 to image5 hold the strings returned by the upload, filled in array order; submit()
     * sends only those that are non-null.
     */
    String image1;
    String image2;
    String image3;
    String image4;
    String image5;
    /**
     * Holds the picked photo files. Its size decides between a direct submit and an upload, and it
     * caps how many more photos the picker allows.
     */
    PhotoReportAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_company;
    }


    /**
     * Wires the title bar, the radio group and the grid. The adapter is created here, and the
     * submit and grid listeners both read it when they are clicked.
     */
    @Override
    public void initData() {
        mTitleBar.setTitle("举报投诉");
        mTitleBar.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title == null) {
                    msgToast("请选择举报类型");
                    return;
                }
                // With no photos there is nothing to upload, so the report goes out straight away;
                // otherwise submit runs only from the upload's success path.
                if (adapter.getData().size() == 0) {
                    submit();
                } else {
                    uploadFiles();
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to a fixed title string; an id not listed here leaves
                // title unchanged.
                switch (i) {
                    case R.id.radio_btn1:
                        title = "面试爽约";
                        break;
                    case R.id.radio_btn2:
                        title = "广告";
                        break;
                    case R.id.radio_btn3:
                        title = "包含色情信息";
                        break;
                    case R.id.radio_btn4:
                        title = "语言人身攻击";
                        break;
                    case R.id.radio_btn5:
                        title = "个人简历不真实";
                        break;
                    case R.id.radio_btn6:
                        title = "诱导贷款";
                        break;
                    case R.id.radio_btn7:
                        title = "求职歧视";
                        break;
                    case R.id.radio_btn8:
                        title = "索取隐私";
                        break;
                    case R.id.radio_btn9:
                        title = "广告宣传";
                        break;
                    case R.id.radio_btn10:
                        title = "其他";
                        break;
                }
            }
        });

        adapter = new PhotoReportAdapter(mContext);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions at or past the data size open the picker. With 2 photos, position
                // 2 opens it, and taps on positions 0 and 1 do nothing here.
                if (i >= adapter.getData().size()) {
                    selectorPic();
                }
            }
        });

    }

    /*
       选择图片
     */
    public void selectorPic() {
        // The limit is five minus the photos already held, so 3 held leaves 2 more; this keeps the
        // total within the five image fields.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(5 - adapter.getData().size())
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false).scaleEnabled(true).showCropFrame(false).showCropGrid(false).minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty or null result, such as after a cancel, adds nothing.
                        if (result != null && !result.isEmpty()) {
                            List<File> files = new ArrayList<>();
                            for (LocalMedia localMedia : result) {
                                // The compressed copy is used when one exists, so the upload sends
                                // the smaller file.
                                if (localMedia.isCompressed()) {
                                    File file = new File(localMedia.getCompressPath());
                                    files.add(file);
                                } else {
                                    File file = new File(localMedia.getPath());
                                    files.add(file);
                                }
                            }
                            adapter.addData(files);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    private void uploadFiles() {
        List<File> files = adapter.getData();
        String token = LoginUtils.getToken();
        showLoading();
        Map<String, File> fileMap = new HashMap<>();
        for (File file : files) {
            // Keys are file names; the map values are the files posted under the "images[]" field.
            fileMap.put(file.getName(), file);
        }
        // One multipart POST carries the token and every photo, so all images come back in a
        // single response.
        OkHttpUtils.post()
                .url(Api.UPLOAD_IMAGES)
                .addParams("token", token)
                .files("images[]", fileMap)
                .build()
                .execute(new StringCallback() {
                    // Runs after both success and error, so the loading indicator is always
                    // hidden; submit() shows its own.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        msgToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("上传--", s);
                        // A "code" of "1" counts as success; any other code shows the server's
                        // "msg" and does not submit.
                        if (JsonUtils.getString(s, "code").equals("1")) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray array = dataObject.getJSONArray("images");
                                // Only the first five entries are kept. For example, three entries
                                // fill image1 to image3 and leave image4 and image5 unchanged.
                                for (int j = 0; j < array.length(); j++) {
                                    if (j == 0) {
                                        image1 = array.optString(j);
                                    } else if (j == 1) {
                                        image2 = array.optString(j);
                                    } else if (j == 2) {
                                        image3 = array.optString(j);
                                    } else if (j == 3) {
                                        image4 = array.optString(j);
                                    } else if (j == 4) {
                                        image5 = array.optString(j);
                                    }
                                }
                                Log.e("上传--images=", "");
                                // Reached only after the response parses. A JSONException skips
                                // the submit and only prints the stack trace.
                                submit();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            msgToast(JsonUtils.getString(s, "msg"));
                        }
                    }
                });
    }


    /**
     * Builds the form map for the report call. The loading indicator shown here is hidden in the
     * subscriber's onAfter.
     */
    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The company being reported comes from the "company_id" extra of the starting intent.
        map.put("company_id", getIntent().getStringExtra("company_id"));
        map.put("content", etContent.getText().toString());
        map.put("title", title);
        // Image keys are added only for uploaded photos, so a report without photos sends none of
        // them.
        if (image1 != null) {
            map.put("image1", image1);
        }
        if (image2 != null) {
            map.put("image2", image2);
        }
        if (image3 != null) {
            map.put("image3", image3);
        }
        if (image4 != null) {
            map.put("image4", image4);
        }
        if (image5 != null) {
            map.put("image5", image5);
        }
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // The activity closes only after the server accepts the report; code and HTTP
                // errors just show a toast and leave the form as it is.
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
        // The request runs on the IO scheduler, and the subscriber's callbacks run on the main
        // thread, where they can show toasts and call finish().
        RetrofitEngine.getInstence()
                .API()
                .reportJob(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void initListener() {

    }

    /**
     * No presenter is used; this activity makes its network calls directly.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }



}
