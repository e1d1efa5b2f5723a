/*
 * Message overview for the first tab of MessageCompanyFragment. It shows the newest system notice
 * and the last text message of the IM conversation with user "doctor1". Every onStart reloads
 * both. getNotice fetches the notice list through sysList and fills the notice row from its first
 * entry. getKefuLastMsg reads the IM conversation list and writes the matching conversation's text
 * into the kefu row. onViewClicked routes clicks on the search, notice and kefu rows to the search
 * screen, the notice screen, or a conversation with "doctor1".
 */
package com.zz.jobapp.mvp2.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.search.SearchMainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.NoticeListBean;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.mvp.message.NoticeActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCompanyListFragment extends LazyMvpFragment {
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_last_msg)
    TextView tvNoticeLastMsg;
    @BindView(R.id.tv_notice_unread)
    UnreadCountTextView tvNoticeUnread;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.tv_kefu_time)
    TextView tvKefuTime;
    @BindView(R.id.tv_kefu_last_msg)
    TextView tvKefuLastMsg;
    @BindView(R.id.tv_kefu_unread)
    UnreadCountTextView tvKefuUnread;
    @BindView(R.id.view_line_kefu)
    View viewLineKefu;
    @BindView(R.id.layout_kefu)
    LinearLayout layoutKefu;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_company_list;
    }

    @Override
    protected void initData() {
        // getKefuLastMsg also runs in every onStart, so it can run more than once for the same
        // view.
        getKefuLastMsg();
    }

    private void getKefuLastMsg() {
        // Logs the current IM login status and login user before the conversation query.
        Log.e("测试IM", V2TIMManager.getInstance().getLoginStatus() + "---" + V2TIMManager.getInstance().getLoginUser());
        // Requests up to 100 conversations from offset 0, so only those are searched for
        // "doctor1". The error callback leaves the row unchanged.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int i, String s) {

            }

            /**
             * 获取会话列表成功的回调
             * @param v2TIMConversationResult
             */

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                for (V2TIMConversation conversation : v2TIMConversationResult.getConversationList()) {
                    // A conversation counts only if it belongs to "doctor1" and has a last
                    // message, because the next line reads from that message.
                    if ("doctor1".equals(conversation.getUserID()) && conversation.getLastMessage() != null) {
                        V2TIMTextElem textElem = conversation.getLastMessage().getTextElem();
                        // When getTextElem returns null, the kefu row keeps its previous text.
                        if (textElem != null) {
                            tvKefuLastMsg.setText(textElem.getText());
                        }
                    }
                }
            }

        });
    }

    /**
     * Reloads the notice and the kefu message each time the fragment starts, including after
     * coming back from screens opened by onViewClicked.
     */
    @Override
    public void onStart() {
        super.onStart();
        getNotice();
        getKefuLastMsg();
    }

    private void getNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // No data leaves the notice row unchanged; errors also leave it unchanged and only show a
        // toast.
        ArraySubscriber subscriber = new ArraySubscriber<NoticeListBean>() {
            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(List<NoticeListBean> list) {
                // Only the first entry is shown, and an empty list leaves the row as it was.
                if (list.size() > 0) {
                    NoticeListBean bean = list.get(0);
                    tvNotice.setText(bean.title);
                    tvNoticeLastMsg.setText(bean.content);
                    tvNoticeTime.setText(bean.create_time);
                }
            }
        };

        RetrofitEngine.getInstence().API()
                .sysList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.layout_search, R.id.layout_notice, R.id.layout_kefu})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the three cases match the ids in the @OnClick list.
        switch (view.getId()) {
            case R.id.layout_search:
                startActivity(new Intent(getContext(), SearchMainActivity.class));
                break;
            case R.id.layout_notice:
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
            case R.id.layout_kefu:
                if (LoginUtils.isCompany()) {
                    TUIkitManager.openConversation(mContext, "doctor1","我的客服");
                } else {
                    TUIkitManager.openConversation(mContext, "doctor1","我的客服");
                }
                break;
        }
    }

    public void loadConversation(long lastMessageSeq) {

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }


}
