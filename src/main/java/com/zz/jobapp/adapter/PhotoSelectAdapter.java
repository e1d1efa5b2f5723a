/*
 * Feeds the company album grid with CompanyPhotoBean entries: up to num cells, with an add cell
 * after the photos while fewer than num are held. Each photo cell loads its image through Glide,
 * shows a delete button and shows a video badge when the path ends in .mp4 or .avi. The delete
 * button only reports its position through OnButtonClickListener. The entry is removed only when
 * deleteData is then called. setList keeps the caller's list object itself, so later addData and
 * deleteData calls and getData all work on that same list.
 */
package com.zz.jobapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业相册
 */
public class PhotoSelectAdapter extends BaseAdapter {

    private final int Defalt_Num = 8;
    /**
     * Cell cap: 7 photos give 8 cells with the add cell last, while 8 photos give 8 cells and no
     * add cell.
     */
    private int num = 8;

    private List<CompanyPhotoBean> list = new ArrayList<>();

    private Context context;

    public PhotoSelectAdapter(Context context) {
        this.context = context;
    }

    public List<CompanyPhotoBean> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size() < num ? list.size() + 1 : num;
    }

    @Override
    public Object getItem(int position) {
        if (position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stores the reference rather than copying it, then redraws with the new entries.
     */
    public void setList(List<CompanyPhotoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(CompanyPhotoBean data) {
        list.add(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        view = LayoutInflater.from(context).inflate(R.layout.item_company_photo, null);

        ImageView iv_add = view.findViewById(R.id.iv_add);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        ImageView iv_video = view.findViewById(R.id.iv_video);

        // With no listener set, tapping delete does nothing; nothing is removed here.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });

        // Positions past the data are the add cell, which hides the picture and delete button and
        // shows iv_add.
        if (position >= list.size()) {
            iv_pic.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);

            Glide.with(iv_pic).load(list.get(position).image).into(iv_pic);

            if (isVideo(position)) {
                iv_video.setVisibility(View.VISIBLE);
            } else {
                iv_video.setVisibility(View.GONE);
            }
        }

        return view;
    }

    public Boolean isVideo(int position) {
        // The suffix check is case-sensitive, e.g. "a.mp4" counts as a video but "a.MP4" does not.
        return list.get(position).image.endsWith(".mp4") || list.get(position).image.endsWith(".avi");
    }

    /**
     * Removes by index and refreshes; getCount then adds back the add cell if the list has dropped
     * below num.
     */
    public void deleteData(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    OnButtonClickListener listener;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onDelete(int position);
    }

}
