/*
 * Feeds a grid of up to five picked image files followed by an add cell. getCount returns one
 * position past the data while fewer than num files are held, and getItem returns null and getView
 * draws the add icon for any position at or past list.size(). Each picture cell has a delete
 * button that removes its file from the list and refreshes the grid directly. The view is inflated
 * anew on every getView call rather than reused.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoReportAdapter extends BaseAdapter {

    /**
     * Cell cap, e.g. 4 files give 5 cells with the add cell last, and 5 files also give 5 cells,
     * so the add cell is gone.
     */
    private final int num = 5;

    private List<File> list = new ArrayList<>();

    private Context context;

    public PhotoReportAdapter(Context context) {
        this.context = context;
    }

    public List<File> getData() {
        return list;
    }

    @Override
    public int getCount() {
        // With no files this is 1, so the grid shows only the add cell.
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

    public void addData(File file) {
        list.add(file);
        notifyDataSetChanged();
    }

    /**
     * addAll does not check the cap; with 7 files getCount still returns 5, so only the first five
     * appear.
     */
    public void addData(List<File> uris) {
        list.addAll(uris);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        view = LayoutInflater.from(context).inflate(R.layout.item_photo_report, null);

        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);

        if (position >= list.size()) {
            iv_pic.setImageResource(R.mipmap.icon_add_pic);
            iv_delete.setVisibility(View.GONE);
        } else {
            Glide.with(iv_pic).load(list.get(position)).into(iv_pic);
            iv_delete.setVisibility(View.VISIBLE);
        }

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time; the remove then calls notifyDataSetChanged,
                // which rebinds all cells so the captured indices match the shortened list.
                deleteData(position);
            }
        });

        return view;
    }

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
