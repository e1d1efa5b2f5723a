/*
 * The constructor inflates the list and sizes the window to full width and half the screen height
 * at the bottom. It then starts getList, which fetches the phrases on an IO thread and fills the
 * adapter on the main thread. Item taps read the adapter at click time, so they see whatever list
 * has loaded by then. The request starts only in the constructor, so each new instance loads the
 * list once, and showing the same instance again does not reload it.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.CommonMsgAdapter;
import com.zz.jobapp.bean.CommonMsgBean;
import com.zz.jobapp.im.AddCommomMsgActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet with the user's common phrases for the current role, loaded from msgList. Tapping a
 * phrase closes the sheet and hands it to onSure; "添加" closes it and opens AddCommomMsgActivity,
 * so the list is loaded afresh the next time the sheet opens.
 */
public class CommonWordDialog extends Dialog {

    private CommonMsgAdapter adapter;

    /**
     * Null until setListener is called. Without a listener, tapping a phrase only closes the
     * sheet.
     */
    OnSelectListener listener;

    public CommonWordDialog(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        // For example, a 2340-pixel-tall screen gives a 1170-pixel sheet, however long the list
        // is.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Called last because the response handlers write into the adapter, which init has to
        // create first.
        getList();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_word, null);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonMsgAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                dismiss();
                if (listener != null) {
                    // The bean is read from the adapter at the tapped position, so it comes from
                    // the latest response.
                    listener.onSure(adapter.getItem(position));
                }
            }
        });

        v.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The sheet is closed first, so the new screen does not open beneath a sheet that
                // is still showing.
                getContext().startActivity(new Intent(getContext(), AddCommomMsgActivity.class));
            }
        });
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(v);
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // The token and the current role go with every request. is_company is 1 for a company
        // account and 0 otherwise, so each role sees its own phrases.
        map.put("token", LoginUtils.getToken());
        map.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        ArraySubscriber<CommonMsgBean> subscriber = new ArraySubscriber<CommonMsgBean>() {
            @Override
            public void onSuccess(List<CommonMsgBean> list) {
                adapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // When there is no data, the adapter is set to null and the list shows empty.
                adapter.setNewInstance(null);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Server error codes and transport failures only show a toast. The list keeps what
                // it had, which is nothing on the first load.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        };
        // The request runs on an IO thread and the result arrives on the main thread, where the
        // adapter updates must happen.
        RetrofitEngine.getInstence().API().msgList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSure(CommonMsgBean bean);
    }

}
