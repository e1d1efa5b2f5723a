/*
 * Binds the et_content EditText into AddCommomMsgActivity.etContent and sets that field back to
 * null on unbind.
 */
package com.zz.jobapp.im;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class AddCommomMsgActivity_ViewBinding implements Unbinder {
	private AddCommomMsgActivity target;

	public AddCommomMsgActivity_ViewBinding(AddCommomMsgActivity target) {
		// The one-argument form searches the activity's whole decor view for the field.
		this(target, target.getWindow().getDecorView());
	}

	public AddCommomMsgActivity_ViewBinding(AddCommomMsgActivity target, View source) {
		this.target = target;

		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
	}

	@Override
	public void unbind() {
		AddCommomMsgActivity target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etContent = null;
	}
}
