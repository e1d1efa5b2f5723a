/*
 * Tracks three things: whether the view exists, whether it has been shown yet and whether onResume
 * has run once. dispatchVisible checks them whenever view creation, the visibility hint, the
 * hidden state or resume changes. Each of those events funnels into that one check, which fires at
 * most one callback per event.
 */
package com.daofeng.baselibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daofeng.baselibrary.base.ibase.IBasePresenter;

/**
 * A BaseMvpFragment that also reports when the user sees it: onFirstUserVisible() the first time
 * its view is shown, onUserVisible() each later time, whether it is shown again by its pager or
 * tab host or its screen comes back to the front.
 */
public abstract class LazyMvpFragment<P extends IBasePresenter> extends BaseMvpFragment<P> {
    /**
     * True only between onViewCreated and onDestroyView; it guards against hints that arrive
     * before the view exists.
     */
    private boolean prepared;
    private boolean firstVisible = true;
    private boolean firstResume = true;

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepared = true;
        dispatchVisible();
    }

    @Override
    public void onDestroyView() {
        // A new view starts over: its first showing counts as the first again.
        prepared = false;
        firstVisible = true;
        firstResume = true;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view is created; dispatchVisible then returns early,
        // and onViewCreated dispatches later.
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows the view's creation, which has already been dispatched.
        if (firstResume) {
            firstResume = false;
        } else {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        // All three are needed: a view, the user-visible hint, and not hidden.
        if (!prepared || !getUserVisibleHint() || isHidden()) {
            return;
        }
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }
}
