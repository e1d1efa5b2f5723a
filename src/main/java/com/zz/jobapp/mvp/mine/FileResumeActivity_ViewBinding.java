/*
 * Looks up FileResumeActivity's counter, list and upload views under a root view, assigns them to
 * its fields and routes taps on the upload view to onViewClicked. unbind reverses all of this and
 * may be called only once.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class FileResumeActivity_ViewBinding implements Unbinder {
  private FileResumeActivity target;

  /**
   * Kept so unbind can remove the click listener from the upload view.
   */
  private View view2131297423;

  @UiThread
  public FileResumeActivity_ViewBinding(FileResumeActivity target) {
    // The window's decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileResumeActivity_ViewBinding(final FileResumeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view2131297423 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it accepted, so a quick
    // double tap opens the file picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileResumeActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.recyclerView = null;
    target.tvUpload = null;

    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
