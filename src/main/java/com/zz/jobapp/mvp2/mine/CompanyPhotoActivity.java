/*
 * Shows a company's photo and video album in a grid and lets the user add or remove entries.
 * getPhotos, add and delete each build a token the same way: from the passed-in LoginBean when
 * LoginUtils reports no login, otherwise from LoginUtils. Adding is a chain: selectorPic picks
 * media, uploadFiles posts the files and gets back image paths, then add registers the
 * comma-joined paths with the album. After a successful add or delete the grid is reloaded and
 * RESULT_OK is set, so the caller can refresh while this screen stays open.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.blankj.utilcode.util.JsonUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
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
import com.zz.jobapp.adapter.PhotoSelectAdapter;
import com.zz.jobapp.bean.CompanyPhotoBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.image.ImagePreManage;
import com.zz.jobapp.image.VideoActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import butterknife.BindView;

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

public class CompanyPhotoActivity extends BaseMvpActivity {


    /**
     * Filled by the generated binding class; a tap on any cell is routed through the item listener
     * set in initListener.
     */
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Holds the current album list; the size of getData() decides both which cell is the add cell
     * and how many items the picker may still select.
     */
    PhotoSelectAdapter adapter;
    /**
     * Read from the "loginbean" extra. Its token is used only when no user is logged in, so the
     * extra must be present whenever the screen can open without a login.
     */
    LoginBean loginBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_photo;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; every request is made directly from this activity.
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("企业相册");
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        adapter = new PhotoSelectAdapter(mContext);
        gridView.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so the result has a list to
        // fill.
        getPhotos();
    }

    @Override
    public void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 添加按钮：从相册选择
                if (position >= adapter.getData().size()) {
                    selectorPic();
                } else {// 预览图片
                    // A video opens VideoActivity with the item's image field as its url; a
                    // picture opens a preview anchored at the grid child for that position.
                    if (adapter.isVideo(position)) {// 视频
                        startActivity(new Intent(mContext, VideoActivity.class).putExtra("url", adapter.getData().get(position).image));
                    } else {// 图片
                        ImagePreManage.with(mContext, gridView.getChildAt(position)).startImagePre(adapter.getData().get(position).image);
                    }
                }
            }
        });


        adapter.setListener(new PhotoSelectAdapter.OnButtonClickListener() {
            @Override
            public void onDelete(int position) {
                CommonDialog dialog = new CommonDialog(mContext, "温馨提示", "确定要删除这张照片吗？");
                dialog.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        // The item id is read when the user confirms, not when the dialog opens.
                        delete(adapter.getData().get(position).id);
                    }
                });
                dialog.show();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /*选择图片*/
    public void selectorPic() {
        // Opens the gallery for both images and videos in single-select mode with compression on;
        // the limit is 10 minus the current count, so 7 items allow 3 more.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofAll())
                .imageSpanCount(4)// 每行四个
                .selectionMode(PictureConfig.SINGLE)// 单选模式
                .maxSelectNum(10 - adapter.getData().size())// 图片选择数
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false)
                .scaleEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // A null or empty result uploads nothing, and cancelling does nothing
                        // either.
                        if (list != null && !list.isEmpty()) {
                            List<File> files = new ArrayList<>();
                            for (LocalMedia localMedia : list) {
                                // Chooses the file path in this order: the compressed output if
                                // compression ran, otherwise the Android Q path the selector
                                // provides on Q and later, otherwise the original path.
                                if (localMedia.isCompressed()) {//判断图片是否被压缩
                                    files.add(new File(localMedia.getCompressPath()));
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        files.add(new File(localMedia.getAndroidQToPath()));
                                    } else {
                                        files.add(new File(localMedia.getPath()));
                                    }
                                }
                            }
                            uploadFiles(files);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /*上传图片*/
    private void uploadFiles(List<File> files) {
        // The same token rule as the other requests: the intent's LoginBean when logged out, the
        // stored token when logged in.
        String token = "";
        if (!LoginUtils.isLogin()) {
            token = loginBean.token;
        } else {
            token = LoginUtils.getToken();
        }
        showLoading();
        // Files are keyed by name, so two files with the same name collapse into one entry and
        // only the last one is uploaded.
        Map<String, File> map = new HashMap<>();// 参数集合
        for (File file : files) {
            map.put(file.getName(), file);
        }

        // Multipart POST with a token field and every file under the images[] field; the result is
        // handled on the callbacks below.
        OkHttpUtils.post()// 提交方式为post
                .url(Api.UPLOAD_IMAGES)// 接口地址
                .addParams("token", token)// 传字符串的参数
                .files("images[]", map)// 传图片文件的参数和参数集合
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Runs after both success and error, so the loading indicator closes in
                        // either case.
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        msgToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        // Only code "1" counts as success; any other code shows the server's msg.
                        // The data.images array is joined with commas, e.g. ["a.jpg","b.jpg"]
                        // becomes "a.jpg,b.jpg", and passed to add. A JSON parse failure is only
                        // printed, and add is not called.
                        if (JsonUtils.getString(response, "code").equals("1")) {
                            try {
                                JSONArray array = new JSONObject(response).getJSONObject("data").getJSONArray("images");
                                String images = "";
                                for (int i = 0; i < array.length(); i++) {
                                    if (i == 0) {
                                        images = array.optString(i);
                                    } else {
                                        images = images + "," + array.optString(i);
                                    }
                                }
                                Log.e("上传--images=", images);
                                add(images);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            msgToast(JsonUtils.getString(response, "msg"));
                        }
                    }
                });
    }

    /**
     * Second step of adding: sends the comma-joined upload paths as "image". On success it reloads
     * the grid and sets RESULT_OK.
     */
    private void add(String image) {
        showLoading();
        Map<String, String> parms = new HashMap<>();
        parms.put("image", image);
        if (!LoginUtils.isLogin()) {
            parms.put("token", loginBean.token);
        } else {
            parms.put("token", LoginUtils.getToken());
        }

        // onAfter hides the loading indicator whatever the outcome; server-code errors and HTTP
        // errors are both shown as a toast.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                getPhotos();
                setResult(RESULT_OK);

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
        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // may update views and the adapter.
        RetrofitEngine.getInstence().API()
                .addImage(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Removes one album entry by the id taken from the adapter item, then refreshes the grid the
     * same way add does.
     */
    private void delete(String image_id) {
        showLoading();
        Map<String, String> parms = new HashMap<>();
        parms.put("image_id", image_id);
        if (!LoginUtils.isLogin()) {
            parms.put("token", loginBean.token);
        } else {
            parms.put("token", LoginUtils.getToken());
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
                getPhotos();
                setResult(RESULT_OK);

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
                .delImage(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the album and replaces the adapter contents. The token is chosen by the same login
     * rule as uploadFiles.
     */
    private void getPhotos() {
        showLoading();
        Map<String, String> parms = new HashMap<>();
        if (!LoginUtils.isLogin()) {
            parms.put("token", loginBean.token);
        } else {
            parms.put("token", LoginUtils.getToken());
        }
        ArraySubscriber subscriber = new ArraySubscriber<CompanyPhotoBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<CompanyPhotoBean> list) {
                adapter.setList(list);
            }

            @Override
            public void onNoData() {
                // A no-data response sets an empty list instead of keeping the old items, so
                // removing the last photo empties the grid.
                adapter.setList(new ArrayList<CompanyPhotoBean>());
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
                .companyImages(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
