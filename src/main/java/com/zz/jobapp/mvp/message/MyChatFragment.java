/*
 * Lists chat partners of one kind, chosen by the "type" argument from the parent pager. For type
 * "3" it also shows a system-notice row and a customer-service row. initData reads the type, sets
 * up the RecyclerView and loads the list. initListener registers an unread watcher that reloads
 * the list, hides the extra rows for other types and opens a chat when an item is tapped. onStart
 * reloads the list, the latest notice and the service chat's last message, and onDestroyView
 * unregisters the watcher.
 */
package com.zz.jobapp.mvp.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseFragment;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.search.SearchMainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.ChatUserListAdapter;
import com.zz.jobapp.bean.ChatUserListBean;
import com.zz.jobapp.bean.NoticeListBean;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyChatFragment extends BaseFragment {


    /**
     * Holds the partner list from chatUserList; item taps read user_id and nickname from it.
     */
    ChatUserListAdapter userListAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.line_sys)
    View lineSys;
    @BindView(R.id.tv_kefu_content)
    TextView tvKefuContent;
    @BindView(R.id.tv_kefu_time)
    TextView tvKefuTime;
    @BindView(R.id.layout_kefu)
    LinearLayout layoutKefu;
    @BindView(R.id.line_kefu)
    View lineKefu;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    /**
     * Server-side filter read from the arguments and sent as the type parameter. It stays "" until
     * initData runs, and initListener relies on it being set first; with "" the notice and service
     * rows would be hidden.
     */
    String type="";
    /**
     * Kept so that onDestroyView can unregister the same instance initListener added.
     */
    private ConversationManagerKit.MessageUnreadWatcher unreadWatcher;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_list_my;
    }


    @Override
    public void initData() {
        // getArguments() must not be null; ChatHomeFragment's adapter supplies a Bundle with
        // "type" for pages 1 and 2.
        type=getArguments().getString("type");
        userListAdapter = new ChatUserListAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1dp divider in the bg_layout color between rows.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        recyclerView.setAdapter(userListAdapter);
        refresh();

    }

    @OnClick({R.id.layout_notice, R.id.layout_kefu,R.id.layout_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_notice:
                break;
            case R.id.layout_search:
                startActivity(new Intent(getContext(), SearchMainActivity.class));
                break;
            case R.id.layout_kefu:
                if(LoginUtils.isCompany()){
                    TUIkitManager.openConversation(mContext,"doctor1","我的客服");
                }else{
                    TUIkitManager.openConversation(mContext,"doctor1","我的客服");
                }
                break;
        }
    }



    @Override
    public void initListener() {
        // Any change in the unread count, for any conversation, triggers a full server reload of
        // the list.
        unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                refresh();
            }
        };
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
        // The notice and customer service entries are only shown on the "all" tab
        if(!type.equals("3")){
            layoutNotice.setVisibility(View.GONE);
            lineSys.setVisibility(View.GONE);
            layoutKefu.setVisibility(View.GONE);
            lineKefu.setVisibility(View.GONE);
        }
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A seeker's peer is a company account, whose chat id is "b" plus user_id, so user_id
                // 42 becomes "b42". A company account's peer is a seeker, addressed by user_id as is.
                if (!LoginUtils.isCompany()) {
                    TUIkitManager.openConversation(mContext,"b"+userListAdapter.getItem(position).user_id, userListAdapter.getItem(position).nickname);
                } else {
                    TUIkitManager.openConversation(mContext,userListAdapter.getItem(position).user_id, userListAdapter.getItem(position).nickname);
                }
            }
        });
    }

    private void getKefuLastMsg() {
        // Reads up to 100 conversations from offset 0 and shows the last text message of the
        // "doctor1" chat. A last message without a text element leaves the row unchanged, and
        // errors are ignored.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                for(V2TIMConversation item:v2TIMConversationResult.getConversationList()){
                    if(item.getUserID().equals("doctor1")&&item.getLastMessage()!=null){
                             V2TIMTextElem textElem =item.getLastMessage().getTextElem();
                             if(textElem!=null){
                                 tvKefuContent.setText(textElem.getText());
                             }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Fetches the system notice list with the login token and shows only its first entry's title,
     * content and time.
     */
    private void getNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        ArraySubscriber noticeSubscriber = new ArraySubscriber<NoticeListBean>() {
            @Override
            public void onSuccess(List<NoticeListBean> list) {
                // An empty list or onNoData leaves the notice row as it is; server and HTTP errors
                // are only toasted.
                if (list.size() > 0) {
                    NoticeListBean bean = list.get(0);
                    tvTitle.setText(bean.title);
                    tvNoticeContent.setText(bean.content);
                    tvNoticeTime.setText(bean.create_time);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException apiException) {
                msgToast(apiException.getMessage());
            }

            @Override
            public void onNoData() {

            }
        };
        // Runs the request on the io scheduler and delivers results on the main thread, because
        // the callbacks write to views.
        RetrofitEngine.getInstence().API().sysList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(noticeSubscriber);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloading on each start means returning from a chat or another screen shows current
        // data.
        refresh();
        getNotice();
        getKefuLastMsg();
    }

    @Override
    public void onDestroyView() {
        // initListener adds a new watcher each time the view is made again.
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
        super.onDestroyView();
    }

    /**
     * Sends token, is_company ("1" for company accounts, "0" otherwise) and type to chatUserList.
     * A returned list replaces the adapter data. No data, code errors and HTTP errors all clear
     * the list and show the empty_search layout; the two error cases also toast the message.
     */
    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        map.put("type",type);
        ArraySubscriber<ChatUserListBean> mArraySubscriber = new ArraySubscriber<ChatUserListBean>() {
            @Override
            public void onSuccess(List<ChatUserListBean> list) {
                userListAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // Passing null empties the adapter so that the empty view set next is the one
                // shown.
                userListAdapter.setNewInstance(null);
                userListAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                userListAdapter.setNewInstance(null);
                userListAdapter.setEmptyView(R.layout.empty_search);
            }


            @Override
            public void onHttpError(ApiException apiException) {
                msgToast(apiException.getMessage());
                userListAdapter.setNewInstance(null);
                userListAdapter.setEmptyView(R.layout.empty_search);
            }
        };
        RetrofitEngine.getInstence().API().chatUserList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mArraySubscriber);

    }


}
