/*
 * Shows the signed-in user's saved work addresses in a list and lets the user add, delete or pick
 * one. initData sets up the title bar and list and then calls refresh, which loads the addresses
 * with the stored login token. The "添加" button opens VerifyMapActivity with request code 1001, and
 * onActivityResult sends the returned location fields to addAddress. A long press asks for
 * confirmation before deleteAddress runs. Each successful change calls refresh again, and a plain
 * tap returns the chosen item to the caller and closes the screen.
 */
package com.zz.jobapp.mvp2.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.AddressListAdapter;
import com.zz.jobapp.bean.AddressListBean;
import com.zz.jobapp.mvp2.login.VerifyMapActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManageActivity extends BaseMvpActivity {

    RecyclerView recyclerView;

    AddressListAdapter addressListAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("工作地址");
        mTitleBar.setRightText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 is the only code onActivityResult acts on, so the result from
                // this launch is the one that triggers the add request.
                startActivityForResult(new Intent(mContext, VerifyMapActivity.class).putExtra("type", 1), 1001);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 1dp line in the bg_layout colour; the four trailing zeros are
        // passed straight to Divider.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        addressListAdapter = new AddressListAdapter();
        recyclerView.setAdapter(addressListAdapter);
        // Loads the first page of data as soon as the list and adapter exist, because every
        // callback in refresh writes into addressListAdapter.
        refresh();
    }

    @Override
    public void initListener() {
        addressListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Sends the tapped address back under the key "bean" with RESULT_OK, so the screen
                // also works as an address picker for whichever activity started it.
                setResult(Activity.RESULT_OK, new Intent().putExtra("bean", addressListAdapter.getItem(position)));
                finish();
            }
        });
        addressListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A long press does not delete at once; deleteAddress runs only from the dialog's
                // onSure callback.
                CommonDialog commonDialog = new CommonDialog(mContext, "删除地址", "确定删除本条地址吗？");
                commonDialog.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        // The id is turned into a String by concatenation, because the request map
                        // holds only String values.
                        deleteAddress(addressListAdapter.getItem(position).getId() + "");
                    }
                });
                commonDialog.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map picker or any other request code is ignored, so no request is sent.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String content = data.getStringExtra("content");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String country = data.getStringExtra("country");
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            Log.e("新增地址：", content + "---" + province + "--" + city + "---" + country);
            // The loading indicator shown here is hidden again in the subscriber's onAfter.
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("province", province);
            map.put("city", city);
            map.put("country", country);
            // The picker returns longitude under "lon", but the server field is "lng".
            map.put("lng", lon);
            map.put("lat", lat);
            map.put("address", content);
            MsgSubscriber subscriber = new MsgSubscriber() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }

                @Override
                public void onSuccess(String s) {
                    msgToast(s);
                    // Reloads the whole list so the new address appears, instead of inserting it
                    // locally.
                    refresh();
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
            // The request runs on the IO scheduler and its results come back on the main thread,
            // because the callbacks touch views and show toasts.
            RetrofitEngine.getInstence().API()
                    .addAddress(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    private void addAddress() {
    }

    /**
     * Deletes one address by its server id, then on success reloads the list the same way the add
     * flow does.
     */
    private void deleteAddress(String addressId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("address_id", addressId);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                msgToast(s);
                refresh();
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
        RetrofitEngine.getInstence().API()
                .deleteAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Replaces the adapter's contents with the server's current address list for the token, and
     * shows the empty_search layout when there is no data or the request fails.
     */
    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<AddressListBean> subscriber = new ArraySubscriber<AddressListBean>() {
            @Override
            public void onSuccess(List<AddressListBean> data) {
                addressListAdapter.setNewInstance(data);
            }

            @Override
            public void onNoData() {
                // Clears old rows before setting the empty view, so a list that has just been
                // emptied does not keep showing deleted addresses.
                addressListAdapter.setNewInstance(null);
                addressListAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // On an error the current rows stay as they are, and the empty view is set for the
                // case where the list has no items.
                addressListAdapter.setEmptyView(R.layout.empty_search);
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                addressListAdapter.setEmptyView(R.layout.empty_search);
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .addressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
