/*
 * Shows a screen whose single action switches the user from company mode back to personal mode.
 * The header is hidden and initData loads nothing. All the work happens in the tap handler, which
 * resets the company flag and restarts at MainActivity.
 */
package com.zz.jobapp.mvp2.login;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.utils.LoginUtils;

public class ToPersonActivity extends BaseMvpActivity {
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    /**
     * Returns null because this screen makes no server calls of its own.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_person;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        //切换到个人登录
        LoginUtils.setCompanay(false);
        // The flag is cleared before the launch so MainActivity starts in personal mode, in a
        // cleared task, so that back cannot return to company screens.
        startActivity(new Intent(mContext, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Closes the other activities the utility tracks and keeps only the newest one.
        ActivityUtils.finishAllActivitiesExceptNewest();
    }
}
