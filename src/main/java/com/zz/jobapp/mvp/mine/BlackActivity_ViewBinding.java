/*
 * Binds BlackActivity's recyclerView field to the view with id recycler_view, by default searching
 * the activity window's decor view, and sets it back to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class BlackActivity_ViewBinding implements Unbinder {
    private BlackActivity target;

    public BlackActivity_ViewBinding(BlackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlackActivity_ViewBinding(BlackActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BlackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
