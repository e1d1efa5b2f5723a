/*
 * Settings screen for one one-to-one conversation, built from the ChatInfo passed in the intent
 * under "bean". initData shows the chat name, then asks the IM SDK for the peer's profile to load
 * the avatar and for the blacklist to set the blacklist switch. The switch listener is attached
 * only after that list arrives; from then on, toggling it adds the peer to the blacklist or
 * removes it. The delete button removes the peer's conversation. Views are bound with ButterKnife
 * in onCreate.
 */
package com.zz.jobapp.mvp.message;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zz.jobapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天设置
 */
public class ChatSettingActivity extends BaseMvpActivity {

    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.switch_top)
    Switch switchTop;
    @BindView(R.id.switch_black)
    Switch switchBlack;
    @BindView(R.id.switch_nomatch)
    Switch switchNomatch;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Peer conversation info taken from the intent; every SDK call on this screen uses its id as
     * the user id.
     */
    ChatInfo chatInfo;
    @Override
    public void initData() {
        mTitleBar.setTitle("聊天设置");

        // The cast needs the "bean" extra to be a ChatInfo; chatInfo must be non-null, because the
        // name is read at once and every later callback uses its id.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("bean");
        tvNick.setText(chatInfo.getChatName());

        List<String> uidList = new ArrayList<>();
        uidList.add(chatInfo.getId());
        // Requests one user's profile. On success the first entry's face URL goes to the avatar; a
        // null or empty result leaves the avatar as it is, and errors are ignored.
        V2TIMManager.getInstance().getUsersInfo(uidList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if(v2TIMUserFullInfos!=null&&v2TIMUserFullInfos.size()>0){
                    DFImage.getInstance().display(ivAvatar,v2TIMUserFullInfos.get(0).getFaceUrl());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // Fetches the whole blacklist to find out whether the peer's id is in it; a failure is
        // logged and toasted, and the listener is then never attached.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getBlackList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendApplications) {
                Boolean flag=false;
                // Checks every entry even after a match; for an empty list flag stays false and
                // the switch starts unchecked.
                for (V2TIMFriendInfo item :
                        v2TIMFriendApplications) {
                    if(item.getUserID().equals(chatInfo.getId())){
                        flag=true;
                    }
                }
                // Set the initial state before attaching the listener so it does not fire
                switchBlack.setChecked(flag);
                initBlackListener();
            }
        });
    }

    private void initBlackListener() {
        // Each toggle sends a one-element id list. Checked adds the peer to the blacklist and
        // unchecked removes it. A failure is logged and toasted, but the switch keeps its new
        // position.
        switchBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    List<String> uidList = new ArrayList<>();
                    uidList.add(chatInfo.getId());
                    V2TIMManager.getFriendshipManager().addToBlackList(uidList,new V2TIMValueCallback<List<V2TIMFriendOperationResult>>(){
                        @Override
                        public void onError(int code, String desc) {
                            TUIKitLog.e(TAG, "addBlackList err code = " + code + ", desc = " + desc);
                            ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                        }

                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            msgToast("加入黑名单成功");
                        }
                    });
                }else{
                    List<String> uidList = new ArrayList<>();
                    uidList.add(chatInfo.getId());
                    V2TIMManager.getFriendshipManager().deleteFromBlackList(uidList,new V2TIMValueCallback<List<V2TIMFriendOperationResult>>(){
                        @Override
                        public void onError(int code, String desc) {
                            TUIKitLog.e(TAG, "addBlackList err code = " + code + ", desc = " + desc);
                            ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                        }

                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            msgToast("删除黑名单成功");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds after super.onCreate; ButterKnife.bind(this) uses ChatSettingActivity_ViewBinding,
        // which looks views up under the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; every action here calls the IM SDK directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }


    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        // One-to-one conversation ids are "c2c_" followed by the user id, so peer id 42 gives
        // "c2c_42". Success only toasts; the screen stays open.
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                msgToast("删除成功");
            }
        });
    }
}
