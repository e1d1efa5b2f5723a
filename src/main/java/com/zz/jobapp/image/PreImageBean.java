/*
 * Holds one preview entry in the form the preview library reads through IThumbViewInfo: the
 * picture address, the screen bounds of its thumbnail and an optional video address. Parcelable
 * support lets it cross an Intent, which is how GPreviewBuilder hands the list to its screen.
 * CREATOR rebuilds an entry through the private Parcel constructor, which reads the fields back in
 * the order writeToParcel wrote them.
 */
package com.zz.jobapp.image;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * <p>Describe : 预览图片bean
 */
public class PreImageBean implements IThumbViewInfo {
    /**
     * Android looks up this static field by name to recreate entries from a Parcel.
     */
    public static final Parcelable.Creator<PreImageBean> CREATOR = new Parcelable.Creator<PreImageBean>() {
        @Override
        public PreImageBean createFromParcel(Parcel source) {
            return new PreImageBean(source);
        }

        @Override
        public PreImageBean[] newArray(int size) {
            return new PreImageBean[size];
        }
    };

    private String url;
    /**
     * Stays null until setBounds is called.
     */
    private Rect rect;
    private String videoUrl;

    public PreImageBean(String url) {
        this.url = url;
    }

    /**
     * Use this form for video entries; a non-null videoUrl is what marks the entry as playable.
     */
    public PreImageBean(String url, String videoUrl) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return rect;
    }

    public void setBounds(Rect rect) {
        this.rect = rect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is url, rect, then videoUrl. The parcel constructor must read in the same
        // order, or the fields come back wrong.
        dest.writeString(this.url);
        dest.writeParcelable(this.rect, 0);
        dest.writeString(this.videoUrl);
    }

    @Override
    public String getVideoUrl() {
        // Null for a plain picture.
        return videoUrl;
    }

    private PreImageBean(Parcel in) {
        this.url = in.readString();
        // The Rect class loader is passed so the Parcel can instantiate the Rect it reads.
        this.rect = (Rect) in.readParcelable(Rect.class.getClassLoader());
        this.videoUrl = in.readString();
    }
}
