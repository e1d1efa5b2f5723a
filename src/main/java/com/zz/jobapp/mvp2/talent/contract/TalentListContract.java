/*
 * Pairs the talent list screen with its presenter. The view receives TalentListBean pages plus an
 * integer VIP flag through isVip.
 */
package com.zz.jobapp.mvp2.talent.contract;

import com.daofeng.baselibrary.base.IListBasePresenter;
import com.daofeng.baselibrary.base.IListBaseView;
import com.zz.jobapp.bean.TalentListBean;

public interface TalentListContract {

    interface TalentListView extends IListBaseView<TalentListBean>{

        void isVip(int isVip);
    }

    interface TalentListPresenter extends IListBasePresenter {

    }
}
