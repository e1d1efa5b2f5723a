/*
 * The single call the base screens make on a presenter when their view ends.
 */
package com.daofeng.baselibrary.base.ibase;

/**
 * What the base screens need from a presenter: a way to let go of the view when the screen ends.
 */
public interface IBasePresenter {
    void detachView();
}
