/*
 * Connects MyResumeActivity to its layout with ButterKnife. The two-argument constructor looks up
 * each required view under the given root and assigns nine of them to the activity's fields. It
 * also attaches debounced click listeners to seven views, which forward to the activity's
 * onViewClicked or onAddClicked handlers. Each clickable view is kept in a private field so that
 * unbind can detach its listener later. Binding needs the activity's layout to be in place, and
 * unbind may run only once.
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

import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zz.jobapp.R;

public class MyResumeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyResumeActivity target;

  /**
   * Clickable views are held here because layout_advantage and the add icons have no activity
   * field, yet unbind still has to remove their listeners.
   */
  private View tvNameView;

  private View layoutAdvantageView;

  private View ivAddWishView;

  private View ivAddWorkView;

  private View ivAddProjectView;

  private View ivAddSchoolView;

  private View ivAddBookView;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Searches from the window's decor view, so this form only finds views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException that includes this
    // description. A layout without tv_name therefore fails at bind time rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // handling has been reset, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so this handler is not told which view was tapped,
        // unlike the layout_advantage listener.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast. A view of another class
    // under this id raises an IllegalStateException at bind time.
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.recyclerWish = Utils.findRequiredViewAsType(source, R.id.recycler_wish, "field 'recyclerWish'", RecyclerView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.recyclerSchool = Utils.findRequiredViewAsType(source, R.id.recycler_school, "field 'recyclerSchool'", RecyclerView.class);
    target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_advantage, "method 'onViewClicked'");
    layoutAdvantageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All five add icons forward to the same onAddClicked, so the view passed in is the only thing
    // that tells the sections apart.
    view = Utils.findRequiredView(source, R.id.iv_add_wish, "method 'onAddClicked'");
    ivAddWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_work, "method 'onAddClicked'");
    ivAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_project, "method 'onAddClicked'");
    ivAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_school, "method 'onAddClicked'");
    ivAddSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_book, "method 'onAddClicked'");
    ivAddBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeActivity target = this.target;
    // Reading target into a local and nulling the field first makes unbind one-shot: a second call
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree, so those views are
    // not kept alive through the activity.
    target.tvName = null;
    target.tvMyInfo = null;
    target.ivAvatar = null;
    target.tvAdvantage = null;
    target.recyclerWish = null;
    target.recyclerWork = null;
    target.recyclerProject = null;
    target.recyclerSchool = null;
    target.tagBook = null;

    // Removing each listener cuts the link from the view back to the anonymous listener, which
    // captures the activity, before the stored view is dropped.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    layoutAdvantageView.setOnClickListener(null);
    layoutAdvantageView = null;
    ivAddWishView.setOnClickListener(null);
    ivAddWishView = null;
    ivAddWorkView.setOnClickListener(null);
    ivAddWorkView = null;
    ivAddProjectView.setOnClickListener(null);
    ivAddProjectView = null;
    ivAddSchoolView.setOnClickListener(null);
    ivAddSchoolView = null;
    ivAddBookView.setOnClickListener(null);
    ivAddBookView = null;
  }
}
