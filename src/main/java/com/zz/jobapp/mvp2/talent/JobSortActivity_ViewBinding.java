/*
 * Finds the RecyclerView in the activity's layout, assigns it to JobSortActivity.recyclerView, and
 * clears that field on unbind.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class JobSortActivity_ViewBinding implements Unbinder {
    private JobSortActivity target;

    @UiThread
    public JobSortActivity_ViewBinding(JobSortActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobSortActivity_ViewBinding(JobSortActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobSortActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
