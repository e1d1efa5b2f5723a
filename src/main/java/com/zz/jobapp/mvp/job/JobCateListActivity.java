/*
 * Shows the activity_job_cate_list layout and nothing more: the data and listener hooks are empty,
 * and createPresenter returns null.
 */
package com.zz.jobapp.mvp.job;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class JobCateListActivity extends BaseMvpActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_cate_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
