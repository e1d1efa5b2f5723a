/*
 * Fragment base that owns the inflated root view, the ButterKnife binding and a loading dialog
 * made on first use; subclasses supply the layout and the two init hooks. Calls run in this order:
 * onAttach (context and activity), onCreateView (inflate and bind), onViewCreated (register,
 * initData, initListener), and finally onDestroyView, which hides the dialog, unregisters and
 * unbinds.
 */
package com.daofeng.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. The view is inflated from getLayoutId() and bound; once it exists
 * the fragment registers with EventBus when isEventBus() is true, then initData() and
 * initListener() run. Both are undone when the view goes.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    protected Activity mActivity;
    private View mRootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    protected Boolean isEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isEventBus() is read again in onDestroyView, so it must give the same answer both times
        // for register and unregister to pair.
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Looks the id up in this fragment's own view.
     */
    public View findViewById(int id) {
        // Works only after onCreateView has set mRootView; called earlier, it throws
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    public void msgToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // One dialog is made on first use and reused for every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
