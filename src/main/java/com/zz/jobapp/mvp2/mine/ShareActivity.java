/*
 * Shows an invitation screen: on start it requests a share record for the logged-in user's token,
 * stores it in model, loads its image into ivPic and renders its HTML content into tvRules. The
 * save, share and copy handlers all read model, and each returns early while it is still null. So
 * those buttons only act once the request has succeeded. Sharing goes through a ShareDialog whose
 * three callbacks build requests from model's url, logo_url and image. The QQ path reports its
 * outcome through QQListener, which onActivityResult also forwards to.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zz.jobapp.App;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.ShareBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.utils.share.ShareParam;
import com.zz.jobapp.utils.share.WeChatShare;
import com.zz.jobapp.widget.ShareDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseMvpActivity {



    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;



    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is supplied; the only request of this screen is built and subscribed
        // directly in getInfo.
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initListener() {

    }


    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
    }

    @Override
    public void initData() {
        getInfo();


    }

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    /**
     * Last successful response; it stays null until getInfo's onSuccess runs, and the click
     * handlers check it before use.
     */
    ShareBean model;

    /**
     * Sends the token to inviteQRimage on an io thread and observes on the main thread, so
     * onSuccess can touch views directly; the loading indicator shown here is hidden again in
     * onAfter.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<ShareBean> messageSubscriber = new ModelSubscriber<ShareBean>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();

            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onSuccess(ShareBean o) {
                // Stored before the views are filled so that later clicks on save, share and copy
                // have data to work with.
                model = o;
              DFImage.getInstance().display(ivPic,model.image);
                // content carries HTML markup, so it is parsed with Html.fromHtml and shown
                // formatted rather than as raw tags.
                tvRules.setText(Html.fromHtml(o.content));
            }
        };
        RetrofitEngine.getInstence().API().inviteQRimage(
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageSubscriber);
    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // Without a response there is no image URL, so a save click is ignored silently,
                // unlike share and copy which show a toast.
                if (model == null) {
                    return;
                }
                // The image is loaded again as a Bitmap through Glide, and saving happens only
                // once it arrives in onResourceReady; if loading fails, nothing is saved and no
                // toast appears.
                Glide.with(mContext).asBitmap().load(model.image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        // Writes a JPEG to SampleApp/qrImage.jpeg under the external storage root;
                        // the fixed name means every save targets the same file, and the success
                        // toast shows the path without the .jpeg suffix.
                        if (ImageUtils.save(resource,
                                Environment.getExternalStorageDirectory() + "/SampleApp/qrImage" + ".jpeg",
                                Bitmap.CompressFormat.JPEG)) {
                            msgToast("保存成功" + Environment.getExternalStorageDirectory() + "/SampleApp/qrImage");
                        } else {
                            msgToast("保存失败");
                        }
                    }
                });
                break;
        }
    }
    @OnClick({R.id.iv_share, R.id.tv_copy, R.id.tv_invite})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (model == null) {
                    msgToast("数据为空");
                    return;
                }
                // A new dialog is built on each click, and its callbacks read model at the moment
                // an option is chosen.
                ShareDialog dialog = new ShareDialog(mContext);
                dialog.setListener(new ShareDialog.OnShareListener() {
                    @Override
                    public void onWechat() {
                        // Uses logo_url as the picture and url as the link; the platform number
                        // and the second shareUrl argument differ from onFriend, which also sets a
                        // title.
                        ShareParam param = new ShareParam();
                        param.setImageUrl(model.logo_url);
                        param.setUrl(model.url);
                        param.setPlatform(2);
                        param.setText("快来下载吧");
                        new WeChatShare().shareUrl(param, 0);
                    }

                    @Override
                    public void onFriend() {
                        ShareParam param = new ShareParam();
                        param.setImageUrl(model.logo_url);
                        param.setUrl(model.url);
                        param.setPlatform(3);
                        param.setText("快来下载吧");
                        param.setTitle("快来下载吧");
                        new WeChatShare().shareUrl(param, 1);

                    }

                    @Override
                    public void onQQ() {
                        // A fresh Tencent instance is created on every QQ share using the
                        // application object; unlike the other two paths, this request carries
                        // model.image rather than logo_url as its picture.
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
                        Bundle bundleParams = new Bundle();
                        bundleParams.putInt("req_type", 1);
                        bundleParams.putString("title", "快来下载吧");
                        bundleParams.putString("summary", "快来下载吧");
                        bundleParams.putString("targetUrl", model.url);
                        bundleParams.putString("imageUrl", model.image);
                        // The outcome reaches QQListener either directly or through
                        // onActivityResult below.
                        mTencent.shareToQQ(mActivity, bundleParams, QQListener);
                    }
                });
                dialog.show();

                break;
            case R.id.tv_copy:
                if (model == null) {
                    msgToast("数据为空");
                    return;
                }
                // Copies only model.url as plain text; the label is not shown to the user.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", model.url));
                msgToast("复制成功");
                break;
            case R.id.tv_invite:
                // Needs no data from model, so there is no null check here.
                startActivity(new Intent(mContext,InviteListActivity.class));
                break;
        }
    }
   /**
    * Shared by shareToQQ and onActivityResult, so both paths show the same success, failure or
    * cancel toast.
    */
   IUiListener QQListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showLong("分享成功！");

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showLong("分享失败！");
        }

        @Override
        public void onCancel() {
            ToastUtils.showLong("分享取消！");
        }
    };


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the QQ share callback
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQListener);
        }
    }


}
