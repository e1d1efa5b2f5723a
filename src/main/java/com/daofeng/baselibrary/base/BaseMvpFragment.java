/*
 * Adds a presenter to BaseFragment; it is created before the parent's init hooks run and detached
 * before the parent unbinds.
 */
package com.daofeng.baselibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daofeng.baselibrary.base.ibase.IBasePresenter;

/**
 * A BaseFragment with a presenter: createPresenter() runs before initData(), and the presenter
 * (when not null) is detached when the view goes.
 */
public abstract class BaseMvpFragment<P extends IBasePresenter> extends BaseFragment {
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must come before super.onViewCreated, which calls initData() and initListener(), and
        // both may use mPresenter.
        mPresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detached before super tears down the view, so no request result reaches the view
            // afterwards.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
