/*
 * Callbacks a paged list screen receives: success, no data or failure for a refresh, and success,
 * end or failure for loading more.
 */
package com.daofeng.baselibrary.base;

import com.daofeng.baselibrary.retrofit.exception.ApiException;

import java.util.List;

/**
 * A paged list screen: outcomes of the first page (refresh) and of later pages (load more).
 */
public interface IListBaseView<T> {
    void refreshSuccess(List<T> list);

    void refreshNoData();

    void refreshFail(ApiException exception);

    void loadMoreSuccess(List<T> list);

    void loadMoreEnd();

    void loadMoreFail(ApiException exception);
}
