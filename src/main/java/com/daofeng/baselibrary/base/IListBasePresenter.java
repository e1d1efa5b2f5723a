/*
 * Presenter for paged lists: refreshList fetches the first page and loadMoreList the next one,
 * both with request parameters built by the caller.
 */
package com.daofeng.baselibrary.base;

import com.daofeng.baselibrary.base.ibase.IBasePresenter;

import java.util.Map;

/**
 * Loads the first page (refreshList) or a later page (loadMoreList) with the given request
 * parameters.
 */
public interface IListBasePresenter extends IBasePresenter {
    void refreshList(Map<String, String> map);

    void loadMoreList(Map<String, String> map);
}
