/*
 * Activity base typed by its presenter: it builds the content view and wires ButterKnife, the
 * presenter and EventBus, then hands over to the subclass hooks. Subclasses may override
 * setStatusBar, isHeader and isEventBus to change the defaults. onCreate runs in a fixed order so
 * that the views, the presenter and the registration all exist before initData and initListener
 * run.
 */
package com.daofeng.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.daofeng.baselibrary.witget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate sets the status bar, shows getLayoutId() under a TitleBar
 * (unless isHeader() is false), binds the views, creates the presenter, registers with EventBus
 * when isEventBus() is true, then calls initData() and initListener(). onDestroy undoes it, but leaves
 * the bound views in place: the map screens release their MapView after super.onDestroy().
 */
public abstract class BaseMvpActivity<P extends IBasePresenter> extends AppCompatActivity {
    /**
     * The runtime subclass name, so each screen logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Activity mActivity;
    /**
     * The header above the content; null when isHeader() is false.
     */
    protected TitleBar mTitleBar;
    /**
     * What createPresenter() returned, possibly null.
     */
    protected P mPresenter;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListener();

    protected abstract P createPresenter();

    protected Boolean isHeader() {
        return true;
    }

    protected Boolean isEventBus() {
        return false;
    }

    /**
     * By default a white status bar with dark icons, matching the white TitleBar.
     */
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        if (isHeader()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            mTitleBar = new TitleBar(this);
            root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflating against root lets the layout's own root attributes be read, but the layout
            // is not attached here; it is added next with height 0 and weight 1 so it fills all
            // the space below the TitleBar.
            View content = getLayoutInflater().inflate(getLayoutId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(getLayoutId());
        }
        mContext = this;
        mActivity = this;
        // Binds only after setContentView, because ButterKnife looks the annotated views up in the
        // content already set.
        ButterKnife.bind(this);
        // Created after binding and before EventBus and initData, so both the hooks and any events
        // can use mPresenter.
        mPresenter = createPresenter();
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // The dialog belongs to this activity's window, so it is dismissed before the activity
        // goes.
        hideLoading();
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // createPresenter() may return null for screens without a presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public void msgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Made on first use, then reused.
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
