/*
 * Looks up the et_content view under the source view, stores it in MyIntentionActivity.etContent,
 * and clears that field on unbind, which throws if it runs twice.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class MyIntentionActivity_ViewBinding implements Unbinder {
  private MyIntentionActivity target;

  public MyIntentionActivity_ViewBinding(MyIntentionActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntentionActivity_ViewBinding(MyIntentionActivity target, View source) {
    this.target = target;

    // Throws with the quoted field description if the layout lacks this view or if it is not an
    // EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    MyIntentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
