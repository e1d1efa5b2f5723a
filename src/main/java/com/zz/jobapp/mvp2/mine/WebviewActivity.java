/*
 * Shows a web page whose title and address come from the starting Intent's title and url extras,
 * as VipActivity passes for its agreement page. initData puts the title into the base title bar
 * and loads the address into the bound WebView.
 */
package com.zz.jobapp.mvp2.mine;

import android.webkit.WebView;

import butterknife.BindView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class WebviewActivity extends BaseMvpActivity {

    @BindView(R.id.webview)
    WebView webview;
    String title,url;
    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mTitleBar.setTitle(title);
        webview.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
