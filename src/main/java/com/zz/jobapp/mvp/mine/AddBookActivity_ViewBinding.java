/*
 * Binds AddBookActivity's etContent and flowLayout fields to their views by id, and sets both back
 * to null on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class AddBookActivity_ViewBinding implements Unbinder {
    private AddBookActivity target;

    public AddBookActivity_ViewBinding(AddBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBookActivity_ViewBinding(AddBookActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        AddBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.flowLayout = null;
    }
}
