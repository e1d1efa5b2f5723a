/*
 * Shows the user's chat blacklist from the Tencent IM SDK in a RecyclerView and lets the user
 * remove people from it. refresh asks the SDK's friendship manager for the blacklist, then on the
 * UI thread either fills the adapter or shows an empty view. Tapping a row's delete button opens a
 * confirmation dialog. Confirming removes that user ID from the blacklist through the SDK, then
 * calls refresh so the list matches the SDK again. A separate server request, edit, posts a user
 * id with the login token to the addDelBlack endpoint.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.BlackListAdapter;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BlackListAdapter blackListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("黑名单");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 1dp divider in the bg_layout colour between rows, with all four insets set to
        // zero.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        blackListAdapter = new BlackListAdapter();
        recyclerView.setAdapter(blackListAdapter);
        refresh();
    }

    @Override
    public void initListener() {
        // tv_delete must be registered as a child click view, or taps on it never reach the child
        // click listener set below.
        blackListAdapter.addChildClickViewIds(R.id.tv_delete);
        blackListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                msgToast("dianji");
            }
        });
        blackListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The dialog text tells the user that after removal they can receive the
                        // other person's messages again; the SDK call runs only from onSure.
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示", "解除之后，能接收到对方的消息");
                        dialog.setListener(new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onSure() {
                                List<String> UserIDList = new ArrayList<>();
                                // The SDK call takes a list, so a one-element list is built from
                                // the user ID of the item at the tapped position.
                                UserIDList.add(blackListAdapter.getItem(position).getUserID());
                                V2TIMManager.getFriendshipManager().deleteFromBlackList(UserIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {

                                    @Override
                                    public void onError(int code, String desc) {
                                        // On failure the error is logged and shown as a toast with
                                        // the SDK's code and description, and the list is left as
                                        // it was.
                                        TUIKitLog.e(TAG, "addBlackList err code = " + code + ", desc = " + desc);
                                        ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                                    }

                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                        msgToast("删除黑名单成功");
                                        // Reloads the blacklist from the SDK instead of removing
                                        // the row locally, so adapter positions stay in step with
                                        // the SDK's data.
                                        refresh();
                                    }
                                });
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
        blackListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    private void refresh() {
        // onSuccess passes the adapter update to runOnUiThread, so the views are changed only on
        // the main thread.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getBlackList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result clears the adapter and sets empty_search as its
                        // empty view; otherwise the SDK's list becomes the adapter's data.
                        if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                            blackListAdapter.setNewInstance(v2TIMFriendInfos);
                        } else {
                            blackListAdapter.setNewInstance(null);
                            blackListAdapter.setEmptyView(R.layout.empty_search);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the given id as "black_uid" with the token to the addDelBlack endpoint. Only a toast
     * reports the outcome, and the list on screen is not reloaded.
     */
    private void edit(String id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("black_uid", id);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().addDelBlack(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
