/*
 * Collects a job report made of a chosen report type, free text and up to five photos, then posts
 * it. The title-bar submit action checks that a type was picked. With no photos it calls submit
 * directly; otherwise uploadFiles posts the photos first. When the server answers with code "1",
 * it stores the returned image paths in image1 to image5 and then calls submit. The grid's add
 * cell opens the picture picker, and its results are appended to the adapter. submit sends the
 * token, the job id from the launching intent, the text, the type and whichever image fields are
 * set.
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

public class ReportActivity extends BaseMvpActivity {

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

    PhotoReportAdapter adapter;
    /**
     * Report type label set by the radio group. It stays null until a button is checked, and while
     * it is null submission is blocked.
     */
    String title;
    /**
     * Server paths from the last successful upload, filled in order from the images array in the
     * reply; submit sends only the non-null ones.
     */
    String image1, image2, image3, image4, image5;

    @Override
    public void initData() {
        mTitleBar.setTitle("举报投诉");
        mTitleBar.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title is the only input checked here; the text field may be empty.
                if (title == null) {
                    msgToast("请选择举报类型");
                } else {
                    // With no photos the upload is skipped. Otherwise submit runs only from the
                    // success branch of the upload.
                    if (adapter.getData().size() == 0) {
                        submit();
                    } else {
                        uploadFiles();
                    }
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each of the ten button ids to a fixed label; any other id leaves title
                // unchanged.
                switch (i) {
                    case R.id.radio_btn1:
                        title = "招聘信息虚假";
                        break;
                    case R.id.radio_btn2:
                        title = "兼职刷单";
                        break;
                    case R.id.radio_btn3:
                        title = "包含色情信息";
                        break;
                    case R.id.radio_btn4:
                        title = "语言人身攻击";
                        break;
                    case R.id.radio_btn5:
                        title = "违规收费";
                        break;
                    case R.id.radio_btn6:
                        title = "诱导贷款";
                        break;
                    case R.id.radio_btn7:
                        title = "求职歧视";
                        break;
                    case R.id.radio_btn8:
                        title = "停止招聘";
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
                // Positions at or beyond the photo count open the picker, and taps on an existing
                // photo do nothing here. For example, with two photos, position 2 opens the
                // picker.
                if (i >= adapter.getData().size()) {
                    selectorPic();
                }
            }
        });

    }

    /**
     * Caps the selection at 5 minus the photos already added. With 2 chosen, up to 3 more may be
     * picked, which keeps the total within the five image fields the report can carry.
     */
    public void selectorPic() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(5 - adapter.getData().size())
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result adds nothing.
                        if (null != result && !result.isEmpty()) {
                            List<File> list = new ArrayList<>();
                            for (LocalMedia media : result) {
                                // Prefers the compressed copy when the picker produced one, and
                                // otherwise uses the original file.
                                if (media.isCompressed()) {
                                    list.add(new File(media.getCompressPath()));
                                } else {
                                    list.add(new File(media.getPath()));
                                }
                            }
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Posts all picked photos in one multipart request under the field name images[], together
     * with the token.
     */
    private void uploadFiles() {
        List<File> list = adapter.getData();
        String token = LoginUtils.getToken();
        showLoading();

        // Keyed by file name, so two photos with the same name keep only the later one, and one
        // fewer file is sent.
        Map<String, File> mapFile = new HashMap<>();
        for (File file : list) {
            String name = file.getName();
            mapFile.put(name, file);
        }

        OkHttpUtils
                .post()
                .url(Api.UPLOAD_IMAGES)
                .addParams("token", token)
                .files("images[]", mapFile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        msgToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        String code = JsonUtils.getString(response, "code");
                        // Only code "1" counts as success. Any other code shows the server's msg,
                        // and nothing is submitted.
                        if (code.equals("1")) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray arr = jsonObject.getJSONObject("data").getJSONArray("images");
                                // Index i fills field image(i+1). Entries past the fifth are
                                // ignored, and fields for indices the reply lacks keep any earlier
                                // value.
                                for (int i = 0; i < arr.length(); i++) {
                                    if (i == 0) {
                                        image1 = arr.optString(i);
                                    } else if (i == 1) {
                                        image2 = arr.optString(i);
                                    } else if (i == 2) {
                                        image3 = arr.optString(i);
                                    } else if (i == 3) {
                                        image4 = arr.optString(i);
                                    } else if (i == 4) {
                                        image5 = arr.optString(i);
                                    }
                                }
                                Log.e("上传--images=", "");
                                // submit shows its own loading state, separate from this
                                // request's.
                                submit();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            msgToast(JsonUtils.getString(response, "msg"));
                        }
                    }
                });
    }

    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The job_id extra must be passed in the launching intent; it is read fresh on every
        // submit.
        map.put("job_id", getIntent().getStringExtra("job_id"));
        map.put("content", etContent.getText().toString());
        map.put("title", title);
        // Absent images are left out of the request rather than sent as empty values.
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

            // Success shows the message and closes the screen. Errors only show a message, so the
            // user stays on the form.
            @Override
            public void onSuccess(String message) {
                msgToast(message);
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
        // The request runs on an IO thread and the callbacks on the main thread, so the toasts and
        // finish run on the UI thread.
        RetrofitEngine.getInstence().API().reportJob(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initListener() {

    }

}
