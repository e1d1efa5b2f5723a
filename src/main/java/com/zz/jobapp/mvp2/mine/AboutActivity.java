/*
 * Shows the about screen with no presenter: it sets the title and writes the installed version
 * name into the version text.
 */
package com.zz.jobapp.mvp2.mine;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

/**
 * 关于我们: the app's logo, name and installed version.
 */
public class AboutActivity extends BaseMvpActivity {

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version);
        // AppUtils reads the version name of the installed package, so the shown number follows
        // the build and not any server value.
        tvVersion.setText("版本号：" + AppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {

    }
}
