/*
 * Declares the view and presenter pair for a paged list of JobHomeBean items; it adds nothing to
 * the shared list base interfaces.
 */
package com.zz.jobapp.mvp.job.contract;

import com.daofeng.baselibrary.base.IListBasePresenter;
import com.daofeng.baselibrary.base.IListBaseView;
import com.zz.jobapp.bean.JobHomeBean;

public interface JobListContract {
    public interface JobListView extends IListBaseView<JobHomeBean> {

    }

    public interface JobListPresenter extends IListBasePresenter {

    }
}
