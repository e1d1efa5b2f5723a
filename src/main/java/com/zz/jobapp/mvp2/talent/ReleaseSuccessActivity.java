/*
 * Confirms a posted job and offers two exits. Continue starts a fresh ReleaseJobActivity and
 * closes this screen; finish only closes this screen.
 */
package com.zz.jobapp.mvp2.talent;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

/**
 * Shown after ReleaseJob2Activity has saved a job. The first step, ReleaseJobActivity, is closed
 * here, so leaving this screen goes back to where posting began.
 */
public class ReleaseSuccessActivity extends BaseMvpActivity {

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_success;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("发布成功");
        // ActivityUtils finishes every open ReleaseJobActivity in the stack, including one that
        // was in edit mode.
        ActivityUtils.finishActivity(ReleaseJobActivity.class);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No type extra is passed, so the new first step starts in new-job mode even when
                // the job just saved was an edit.
                startActivity(new Intent(mContext, ReleaseJobActivity.class));
                finish();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
