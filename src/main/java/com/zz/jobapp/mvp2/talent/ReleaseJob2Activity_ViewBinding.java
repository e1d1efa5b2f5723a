/*
 * Finds each of the activity's text fields and row layouts in the given view and assigns them to
 * the activity's fields. The five row layouts and the submit button are routed to onViewClicked
 * through debouncing listeners. unbind nulls every field and removes each listener, and it may be
 * called only once.
 */
package com.zz.jobapp.mvp2.talent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.jobapp.R;

public class ReleaseJob2Activity_ViewBinding implements Unbinder {
    private ReleaseJob2Activity target;

    /**
     * These keep the clickable views so that unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View layoutExpView;
    private View layoutEducationView;
    private View layoutSalaryView;
    private View layoutHangyeView;
    private View layoutWordView;
    private View tvSubmitView;

    @UiThread
    public ReleaseJob2Activity_ViewBinding(ReleaseJob2Activity target) {
        // With no source view given, the search covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseJob2Activity_ViewBinding(final ReleaseJob2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from the layout or
        // the view has a different type. A layout change shows up here rather than later.
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        View view;
        // The view is found and then cast in two steps because the same view object also receives
        // a click listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.layout_exp, "field 'layoutExp' and method 'onViewClicked'");
        target.layoutExp = Utils.castView(view, R.id.layout_exp, "field 'layoutExp'", RelativeLayout.class);
        layoutExpView = view;
        // The debouncing listener drops clicks that come in quick succession before passing the
        // view on, so every row shares one handler that switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_education, "field 'layoutEducation' and method 'onViewClicked'");
        target.layoutEducation = Utils.castView(view, R.id.layout_education, "field 'layoutEducation'", RelativeLayout.class);
        layoutEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_salary, "field 'layoutSalary' and method 'onViewClicked'");
        target.layoutSalary = Utils.castView(view, R.id.layout_salary, "field 'layoutSalary'", RelativeLayout.class);
        layoutSalaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_hangye, "field 'layoutHangye' and method 'onViewClicked'");
        target.layoutHangye = Utils.castView(view, R.id.layout_hangye, "field 'layoutHangye'", RelativeLayout.class);
        layoutHangyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_word, "field 'layoutWord' and method 'onViewClicked'");
        target.layoutWord = Utils.castView(view, R.id.layout_word, "field 'layoutWord'", RelativeLayout.class);
        layoutWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button's clicks reach the same onViewClicked. Debouncing there keeps a quick
        // double tap from starting two add or edit requests.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseJob2Activity target = this.target;
        // Calling unbind a second time fails here, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so that it no longer points at views from the finished
        // layout.
        target.tvExperience = null;
        target.layoutExp = null;
        target.tvEducation = null;
        target.layoutEducation = null;
        target.tvSalary = null;
        target.layoutSalary = null;
        target.tvHangye = null;
        target.layoutHangye = null;
        target.tvWord = null;
        target.layoutWord = null;
        target.tvSubmit = null;

        // Each listener holds the target, so it is removed before the view reference is dropped.
        // This keeps the views from holding on to the activity.
        layoutExpView.setOnClickListener(null);
        layoutExpView = null;
        layoutEducationView.setOnClickListener(null);
        layoutEducationView = null;
        layoutSalaryView.setOnClickListener(null);
        layoutSalaryView = null;
        layoutHangyeView.setOnClickListener(null);
        layoutHangyeView = null;
        layoutWordView.setOnClickListener(null);
        layoutWordView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
