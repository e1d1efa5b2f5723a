/*
 * Reuses SeeMeCompanyFragment's list, paging and error handling unchanged. It overrides only the
 * row kind, 3, and the endpoint, meSee, that both refresh and loadMore call.
 */
package com.zz.jobapp.mvp2.message;

import com.daofeng.baselibrary.retrofit.response.ArrayResponse;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.net.RetrofitEngine;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 我看过: the people this company viewed and the job it viewed them for, from meSee, one page at a
 * time like LikeMeCompanyFragment.
 */
public class MySeeCompanyFragment extends SeeMeCompanyFragment {

    @Override
    protected int type() {
        return 3;
    }

    @Override
    protected Observable<ArrayResponse<TalentListBean>> list(Map<String, String> map) {
        return RetrofitEngine.getInstence().API().meSee(map);
    }
}
