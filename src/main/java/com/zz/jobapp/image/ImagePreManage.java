/*
 * Opens a full-screen preview of one picture, or of a list of pictures and videos, that starts
 * from a thumbnail on screen, through GPreviewBuilder. with() stores the context and the target
 * view; both start methods cast the context to Activity, so it must be one. startImagePre uses the
 * target view's own screen rectangle as the bounds of its single entry. startImagesPre wraps each
 * CompanyPhotoBean in a PreImageBean and takes each entry's bounds from the matching child of the
 * target view. A tap on a video entry opens VideoActivity with its address under "url".
 */
package com.zz.jobapp.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.loader.VideoClickListener;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Describe : 图片预览管理类
 */
public class ImagePreManage {
    private Context mContext;//上下文

    private View view;//目标View

    /**
     * Each call builds a new instance, so nothing is shared between previews.
     */
    public static ImagePreManage with(Context context, View targetView) {
        return new ImagePreManage(context, targetView);
    }

    private ImagePreManage(Context context, View view) {
        this.mContext = context;
        this.view = view;
    }

    /**
     * 打开图片预览
     */
    public void startImagePre(String url) {
        Rect bounds = new Rect();
        // Fills bounds with the view's visible area in screen coordinates; the preview reads it
        // back through getBounds of the entry.
        view.getGlobalVisibleRect(bounds);
        final PreImageBean imageBean = new PreImageBean(url);
        imageBean.setBounds(bounds);

        List imageInfoList = new ArrayList<>();
        imageInfoList.add(imageBean);
        // Current index 0 is the only valid one, since the list holds a single entry.
        GPreviewBuilder.from((Activity) mContext)
                .setData(imageInfoList)
                .setCurrentIndex(0)
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁用图片拖拽返回
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .start();//启动
    }

    /**
     * 打开多个图片预览
     */
    public void startImagesPre(List<CompanyPhotoBean> urlList, int index) {
        List imageInfoList = new ArrayList<>();
        // Entries keep urlList order, so index and the child positions used for bounds refer to
        // the same item.
        for (int i = 0; i < urlList.size(); i++) {
            // A video entry also carries its address as the video URL, so the preview offers to
            // play it.
            if (urlList.get(i).image.endsWith(".mp4") || urlList.get(i).image.endsWith(".avi")) {
                imageInfoList.add(new PreImageBean(urlList.get(i).image, urlList.get(i).image));
            } else {
                imageInfoList.add(new PreImageBean(urlList.get(i).image));
            }
        }

        // The target view must be a ViewGroup here, or the cast throws ClassCastException.
        computeBoundsBackward(imageInfoList, (ViewGroup) view);
        // index picks the entry shown first, counted in urlList order.
        GPreviewBuilder.from((Activity) mContext)
                .setData(imageInfoList)
                .setCurrentIndex(index)
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁用图片拖拽返回
                .setOnVideoPlayerListener(new VideoClickListener() {
                    @Override
                    public void onPlayerVideo(String videoUrl) {
                        // Launches from mContext and passes the address the preview hands back.
                        mContext.startActivity(new Intent(mContext, VideoActivity.class).putExtra("url", videoUrl));
                    }
                })
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .start();//启动
    }

    //按位置遍历父容器的子View，取其中iv_pic图片的可见区域作为bounds
    private void computeBoundsBackward(List<PreImageBean> infoList, ViewGroup parent) {
        // Entry i is paired with child i of the parent. If the parent has fewer children, or a
        // child has no iv_pic, that entry keeps an empty Rect. Example: 5 photos and 3 children
        // give entries 3 and 4 bounds of (0,0,0,0).
        for (int i = 0; i < infoList.size(); i++) {
            View itemView = parent.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumView = (ImageView) itemView.findViewById(R.id.iv_pic);
                if (thumView != null) {
                    thumView.getGlobalVisibleRect(bounds);
                }
            }
            infoList.get(i).setBounds(bounds);
            infoList.get(i).setUrl(infoList.get(i).getUrl());

        }
    }
}
