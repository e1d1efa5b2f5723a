/*
 * Sets per-item offsets for a RecyclerView laid out in rows of three. The left offset grows with
 * the column, and every item after the first row gets a 10dp top gap.
 */
package com.zz.jobapp.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
            // The column is the adapter position mod 3. For example, position 4 is column 1 and
            // gets space on the left, and position 5 gets twice space. Right offsets are never
            // set.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left =0;
            } else if(parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left =space;
            } else {
                outRect.left =space * 2;
            }
        // Positions 0 to 2 form the first row and get no top offset.
        if (parent.getChildAdapterPosition(view) >= 3 ){
            outRect.top =  SizeUtils.dp2px(10);
        } else {
            outRect.top =  0;
        }
    }
}
