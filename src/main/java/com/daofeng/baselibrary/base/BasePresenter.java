/*
 * Presenter base that pairs a view with the list of running subscriptions it must cancel on
 * detach.
 */
package com.daofeng.baselibrary.base;

import com.daofeng.baselibrary.base.ibase.IBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;

/**
 * Holds the view and the subscribers of running requests. detachView disposes the subscribers,
 * so no callback reaches the view after its screen is gone.
 */
public class BasePresenter<V> implements IBasePresenter {
    protected V mView;
    /**
     * Subclasses add each request's Disposable here; detachView disposes them all and clears the
     * list.
     */
    protected LinkedList<Disposable> linkedList = new LinkedList<>();

    public BasePresenter(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        for (Disposable disposable : linkedList) {
            disposable.dispose();
        }
        linkedList.clear();
        // From here on mView is null, so any code that runs later must check it.
        mView = null;
    }
}
