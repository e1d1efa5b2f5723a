/*
 * Runs a one-to-one job chat screen. It reads a ChatInfo from the fragment arguments and wires the
 * UI kit's chat layout to it. For ordinary peers it also fetches a ChatInfoBean from the server,
 * whose job, company and match state fill the header card and menus. Menu actions (resume,
 * interview invitation, WeChat and phone exchange, not-a-match) either open dialogs that send JSON
 * custom messages built from CustomHelloMessage, or call the server and then refresh through
 * getInfo. The cached chatInfoBean is shared by the menu handlers and the EventBus handler
 * sendEvent, and results from the member-select, forward-select and interview screens return
 * through onActivityResult, keyed by request code.
 */
package com.zz.jobapp.im;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseFragment;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.demo.chat.ChatFragment;
import com.tencent.qcloud.tim.demo.contact.FriendProfileActivity;
import com.tencent.qcloud.tim.demo.forward.ForwardChatActivity;
import com.tencent.qcloud.tim.demo.helper.CustomHelloMessage;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.ChatInfoBean;
import com.zz.jobapp.bean.CommonMsgBean;
import com.zz.jobapp.bean.FileResumeBean;
import com.zz.jobapp.bean.SendEvent;
import com.zz.jobapp.mvp.message.ChatSettingActivity;
import com.zz.jobapp.mvp.mine.FileResumeActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonWordDialog;
import com.zz.jobapp.widget.ExchangeDialog;
import com.zz.jobapp.widget.FileResumePicker;
import com.zz.jobapp.widget.NomatchDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Uses BaseFragment members it does not declare: mContext, mActivity, findViewById, showLoading,
 * hideLoading and msgToast; the layout comes from getLayoutId.
 */
public class ChattingFragment extends BaseFragment {

    /**
     * Log tag, used only by the forward callbacks in onActivityResult.
     */
    private static final String TAG = ChatFragment.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;


    /**
     * Assigned in initView from the same chat_layout id that also binds chatLayout. Every chat
     * call in this class goes through this field, so it is null until initData has reached
     * initView; onResume, onPause and onDestroy check for that.
     */
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    /**
     * Set when forward selection starts and passed back to forwardMessage once request 101
     * returns.
     */
    private int mForwardMode;
    private TitleBarLayout mTitleBar;

    @BindView(R.id.tv_cancel_nomatch)
    TextView tvCancelNomatch;
    @BindView(R.id.layout_nomatch)
    LinearLayout layoutNomatch;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    @BindView(R.id.tv_leimu1)
    TextView tvLeimu1;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_leimu2)
    TextView tvLeimu2;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.layout_mene_1)
    LinearLayout layoutMene1;
    @BindView(R.id.layout_mene_2)
    LinearLayout layoutMene2;
    @BindView(R.id.layout_mene_3)
    LinearLayout layoutMene3;
    @BindView(R.id.layout_mene_4)
    LinearLayout layoutMene4;
    @BindView(R.id.tv_menu_1)
    TextView tvMenu1;
    @BindView(R.id.layout_job)
    LinearLayout layoutJob;


    @Override
    protected void initData() {
        // The "chatInfo" argument is required; its id and name are used right away with no null
        // check.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        tvTitle.setText(mChatInfo.getChatName());
        // For the ids "doctor1" and "doctor2", the menu and job card are hidden and getInfo is
        // skipped, so chatInfoBean stays null and every exchange action only shows a toast.
        if (mChatInfo.getId().equals("doctor2")  | mChatInfo.getId().equals("doctor1")) {
            layoutMenu.setVisibility(View.GONE);
            layoutJob.setVisibility(View.GONE);
        } else {
            layoutMenu.setVisibility(View.VISIBLE);
            layoutJob.setVisibility(View.VISIBLE);
            getInfo();
        }

        // The same company check decides what layout_mene_1 does in onClicked: invite to an
        // interview, or send a resume.
        if (LoginUtils.isCompany()) {
            tvMenu1.setText("邀请面试");
        } else {
            tvMenu1.setText("发简历");
        }
        // initView assigns mChatLayout, so it must run before the helper below customizes that
        // layout.
        initView();

        ChatingLayoutHelper helper = new ChatingLayoutHelper(getActivity());

        // The helper is given the chat id as its group id.
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout);
    }

    @Override
    protected void initListener() {
        // Uses mChatLayout, so this works only after initData has run initView.
        mChatLayout.getInputLayout().getTvWord().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWordDialog dialog = new CommonWordDialog(mContext);
                dialog.setListener(new CommonWordDialog.OnSelectListener() {
                    @Override
                    public void onSure(CommonMsgBean bean) {
                        // The chosen common phrase is trimmed and sent as a plain text message.
                        mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(bean.content.trim()), false);

                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Binds the chat layout to mChatInfo and installs the kit listeners for the title bar, forward
     * selection, message item clicks and the @-member picker. The picker and forward screens
     * report back through onActivityResult with request codes 1 and 101.
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件

        mChatLayout = (ChatLayout) findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();
        // 传入聊天数据，启动聊天
        mChatLayout.setChatInfo(mChatInfo);
        // 获取标题栏组件
        mTitleBar = mChatLayout.getTitleBar();
        // The kit's own title bar is hidden, and the fragment's title_bar_layout (tv_title,
        // iv_back, iv_right) is shown in its place; the listeners below are still attached to the
        // hidden bar.
        mTitleBar.setVisibility(View.GONE);

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The profile shortcut on the right button is installed only for C2C conversations.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            // 设置 C2C 标题栏右侧按钮点击事件
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is started from the application context, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent(DemoApplication.instance(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    DemoApplication.instance().startActivity(intent);
                }
            });
        }

        mChatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> forwardSelectMsgInfos) {
                // Both values go into fields because the target conversations arrive later, in
                // onActivityResult with request 101, and forwarding needs them then.
                mForwardMode = forwardMode;
                mForwardSelectMsgInfos = forwardSelectMsgInfos;
                Intent intent = new Intent(DemoApplication.instance(), ForwardSelectActivity.class);
                intent.putExtra("forward_mode", forwardMode);
                startActivityForResult(intent, 101);
            }
        });

        // 长按消息 Item 事件处理
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
                // A tap on a merged message opens the viewer for the bundled messages. Any other
                // message opens the sender's profile, using a ChatInfo that carries only the
                // sender id.
                if (messageInfo.getTimMessage().getMergerElem() != null) {
                    Intent intent = new Intent(DemoApplication.instance(), ForwardChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forward_merge_message_key", messageInfo);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DemoApplication.instance().startActivity(intent);
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(messageInfo.getFromUser());
                    Intent intent = new Intent(DemoApplication.instance(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", chatInfo);
                    DemoApplication.instance().startActivity(intent);
                }
            }
        });

        // @ 消息相关
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onStartGroupMemberSelectActivity() {
                // Opens member selection for @ mentions with the current id and name. When it
                // returns result code 3, onActivityResult inserts the chosen name card and id into
                // the input.
                Intent intent = new Intent(DemoApplication.instance(), StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(mChatInfo.getId());
                groupInfo.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent, 1);
            }

        });

    }

    /**
     * Posts the token, the peer id and a "1"/"0" company flag. On success it caches the reply in
     * chatInfoBean and fills the job card. It runs from initData and again after nomatch or
     * cancelNomatch succeeds, which is how the match state on screen gets refreshed. The loading
     * indicator is hidden in onAfter, so it clears on success and on both error paths.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        map.put("to_uid", mChatInfo.getId());
        map.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        ModelSubscriber<ChatInfoBean> subscriber = new ModelSubscriber<ChatInfoBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(ChatInfoBean data) {

                // A no_match of 1 swaps the menu for the not-a-match bar and its cancel button;
                // any other value restores the menu.
                if (data.getNo_match() == 1) {
                    layoutMenu.setVisibility(View.GONE);
                    layoutNomatch.setVisibility(View.VISIBLE);
                } else {
                    layoutMenu.setVisibility(View.VISIBLE);
                    layoutNomatch.setVisibility(View.GONE);
                }
                // The cache is set before the views are filled; onClicked and sendEvent read it to
                // decide whether an exchange is possible.
                chatInfoBean = data;

                tvCompanyName.setText(data.getCompany().getName());
                tvJob.setText(data.getJob().getJob_name());
                tvSalary.setText(data.getJob().getSalary());
                tvYear.setText(data.getJob().getExperience());
                tvXueli.setText(data.getJob().getEducation());
                // Shown as real name and role joined by a slash, for example "Wang/HR".
                tvPerson.setText(data.getJob().getRealname() + "/" + data.getJob().getJob());
                DFImage.getInstance().display(ivAvatar, data.getJob().getAvatar());
                tvTime.setText(data.getJob().getChat_time());
                tvCity.setText(data.getJob().getCity());
                tvQu.setText(data.getJob().getCountry());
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
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // subscriber can update views directly.
        RetrofitEngine.getInstence().API()
                .chatInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Turns the result of getAtInfoType into the mention banner: 1, 2 and 3 each show a different
     * string, and 0 hides the banner.
     */
    private void updateAtInfoLayout() {
        int atType = getAtInfoType(mChatInfo.getAtInfoList());
        switch (atType) {
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(DemoApplication.instance().getString(R.string.ui_at_me));
                break;
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(DemoApplication.instance().getString(R.string.ui_at_all));
                break;
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(DemoApplication.instance().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    // 返回 0：无 @，1：@我，2：@所有人，3：@所有人且@我
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        // Flags add up across entries. A type-1 entry plus a type-2 entry gives 3, the same as a
        // single type-3 entry. Unknown types are ignored, and a null or empty list returns 0.
        int atInfoType = 0;
        if (null == atInfoList || atInfoList.isEmpty()) {
            return atInfoType;
        }
        boolean atAll = false;
        boolean atMe = false;
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == 1) {
                atMe = true;
            } else if (atInfo.getAtType() == 2) {
                atAll = true;
            } else if (atInfo.getAtType() == 3) {
                atAll = true;
                atMe = true;
            }
        }
        if (atAll && atMe) {
            atInfoType = 3;
        } else if (atAll) {
            atInfoType = 2;
        } else if (atMe) {
            atInfoType = 1;
        }
        return atInfoType;
    }

    /**
     * Handles three results by request code: 1 with result 3 for the @ mention, 101 with 101 for
     * forwarding, and 1001 with RESULT_OK for an interview invitation. Any other combination is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String nameCard = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(nameCard, id);
        } else if (requestCode == 101 && resultCode == 101) {
            //接受转发消息
            if (data == null || mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }
            // Each chosen conversation gets its own forwardMessage call, with the same selected
            // messages and forward mode.
            ArrayList<ConversationBean> targetArray = data.getParcelableArrayListExtra("forward_select_conversation_key");
            if (null == targetArray || targetArray.isEmpty()) {
                return;
            }
            for (int i = 0; i < targetArray.size(); i++) {
                boolean isGroup = targetArray.get(i).getIsGroup() == 1;
                String id = targetArray.get(i).getConversationID();
                String title = "";
                // Title of the merged forward. For a group it is the chat id plus forward_chats.
                // For C2C it is the login user, and_text, the peer id and forward_chats_c2c, so
                // users u1 and u2 give u1 + and_text + u2 + forward_chats_c2c.
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    title = mChatInfo.getId() + getString(R.string.forward_chats);
                } else {
                    title = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                }
                // True only when the target conversation is the one currently open.
                boolean isConversation = false;
                if (null != id && id.equals(mChatInfo.getId())) {
                    isConversation = true;
                }
                // The outcome is only logged; the user sees no success or failure message.
                mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, id, title, mForwardMode, isConversation, false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        DemoLog.v(TAG, "sendMessage onSuccess:");
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        DemoLog.v(TAG, "sendMessage fail:" + errCode + "=" + errMsg);
                    }
                });

            }
        }
        //邀请面试返回
        else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The interview screen returns the id, job and time extras. They are packed into a
            // type "2" custom message whose list summary is the invitation text.
            String viewId = data.getStringExtra("id");
            String jobName = data.getStringExtra("job");
            String viewTime = data.getStringExtra("time");
            Gson gson = new Gson();
            CustomHelloMessage bean = new CustomHelloMessage();
            bean.type = "2";
            bean.viewId = viewId;
            bean.viewTime = viewTime;
            bean.jobName = jobName;

            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(bean), "[发来了面试邀请]", null);
            mChatLayout.sendMessage(messageInfo, false);
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it returns each
     * MessageInfo's underlying SDK message, in order.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> messageInfos) {
        if (null == messageInfos || messageInfos.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> lists = new ArrayList<>();
        for (int i = 0; i < messageInfos.size(); i++) {
            lists.add(messageInfos.get(i).getTimMessage());
        }
        return lists;
    }

    /**
     * Holds the selection from onStartForwardSelectActivity until request 101 returns; a null or
     * empty value makes that branch return without forwarding.
     */
    private List<MessageInfo> mForwardSelectMsgInfos = null;

    @Override
    public void onResume() {
        super.onResume();
        // Marks the chat as shown; onPause sets it back to false.
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            if (null != mChatLayout.getInputLayout()) {
                // Saves the unsent input as a draft before the screen loses focus. Voice playback
                // is stopped below, so it does not continue in the background.
                mChatLayout.getInputLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }

        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mChatLayout) {
            // Ends the layout's chat session once the fragment is destroyed.
            mChatLayout.exitChat();
        }
    }


    /**
     * Null until getInfo succeeds, and it stays null for the two ids that skip getInfo.
     */
    ChatInfoBean chatInfoBean;

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    /**
     * Checks the flags in order: sendWechat wins over sendMobile, and with neither set,
     * messageInfo is sent as it is. Both exchange branches send plain text with a prefix, whereas
     * the menu buttons in onClicked send type 4 and type 5 custom messages. Runs on the main
     * thread so it can show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEvent(SendEvent sendEvent) {
        if (sendEvent.sendWechat) {
            if (chatInfoBean == null) {
                msgToast("资料为空，不能发货");
                return;
            }
            // Company accounts read the number from getCompany(), all others from getUser().
            String data = LoginUtils.isCompany() ? chatInfoBean.getCompany().getWechat_num()
                    : chatInfoBean.getUser().getWechat_num();
            ExchangeDialog dialog = new ExchangeDialog(mContext, data, 1);
            dialog.setListener(new ExchangeDialog.OnDialogClickListener() {
                @Override
                public void onSure(String data) {
                    mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage("微信号：" + data), false);
                }
            });
            dialog.show();
        } else if (sendEvent.sendMobile) {
            if (chatInfoBean == null) {
                msgToast("资料为空，不能发货");
                return;
            }
            String data = LoginUtils.isCompany() ? chatInfoBean.getCompany().getMobile()
                    : chatInfoBean.getUser().getMobile();
            ExchangeDialog dialog = new ExchangeDialog(mContext, data, 2);
            dialog.setListener(new ExchangeDialog.OnDialogClickListener() {
                @Override
                public void onSure(String data) {
                    mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage("手机号：" + data), false);
                }
            });
            dialog.show();
        } else {
            mChatLayout.sendMessage(sendEvent.messageInfo, false);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatting;
    }

    /**
     * iv_right opens ChatSettingActivity with the current ChatInfo under "bean". The iv_back case
     * does nothing here; the no-argument onViewClicked finishes the activity.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.iv_right:
                startActivity(new Intent(mContext, ChatSettingActivity.class).putExtra("bean",mChatInfo));
                break;
        }
    }

    /**
     * Handles the four menu items by view id. layout_mene_1 either opens the interview screen for
     * request 1001 or calls getResume. layout_mene_2 and layout_mene_3 send exchange requests.
     * layout_mene_4 collects a memo for nomatch.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_mene_1:
                if (LoginUtils.isCompany()) {
                    // This break leaves the switch, so no invitation is opened until getInfo has
                    // cached the peer.
                    if (chatInfoBean == null) {
                        msgToast("资料为空");
                        break;
                    }
                    // The screen title is built from the peer's name. Its result returns to
                    // onActivityResult under request code 1001.
                    startActivityForResult(new Intent(mContext, InviteInterviewActivity.class).putExtra("to_uid", mChatInfo.getId())
                            .putExtra("title","邀请"+chatInfoBean.getUser().getName()+"线下面试"), 1001);
                } else {
                    getResume();
                }
                break;
            case R.id.layout_mene_2:
                if (chatInfoBean != null) {
                    String data = LoginUtils.isCompany() ? chatInfoBean.getCompany().getWechat_num()
                            : chatInfoBean.getUser().getWechat_num();
                    ExchangeDialog dialog = new ExchangeDialog(mContext, data, 1);
                    dialog.setListener(new ExchangeDialog.OnDialogClickListener() {
                        @Override
                        public void onSure(String data) {

                            Gson gson = new Gson();
                            CustomHelloMessage bean = new CustomHelloMessage();
                            // Custom message type codes used in this class: "1" resume, "2"
                            // interview, "4" WeChat exchange, "5" phone exchange.
                            bean.type = "4";
                            bean.wechatNum = data;

                            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(bean), "[请求交换微信]", null);
                            mChatLayout.sendMessage(messageInfo, false);
                        }
                    });
                    dialog.show();
                } else {
                    msgToast("资料为空");
                }
                break;
            case R.id.layout_mene_3:

                if (chatInfoBean != null) {
                    String data = LoginUtils.isCompany() ? chatInfoBean.getCompany().getMobile()
                            : chatInfoBean.getUser().getMobile();
                    ExchangeDialog dialog = new ExchangeDialog(mContext, data, 2);
                    dialog.setListener(new ExchangeDialog.OnDialogClickListener() {
                        @Override
                        public void onSure(String data) {
                            Gson gson = new Gson();
                            CustomHelloMessage bean = new CustomHelloMessage();
                            bean.type = "5";
                            bean.mobile = data;

                            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(bean), "[请求交换电话]", null);
                            mChatLayout.sendMessage(messageInfo, false);
                        }
                    });
                    dialog.show();
                } else {
                    msgToast("资料为空");
                }
                break;
            case R.id.layout_mene_4:
                // The memo chosen in the dialog goes to nomatch, whose success refreshes the
                // screen through getInfo.
                NomatchDialog dialog = new NomatchDialog(mContext);
                dialog.setListener(new NomatchDialog.OnSelectListener() {
                    @Override
                    public void onSure(String memo) {
                        nomatch(memo);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Fetches the user's attachment resumes and shows a picker. The chosen file's name, id and URL
     * become a type "1" custom message that is posted as a SendEvent rather than sent directly, so
     * it reaches the chat through the last branch of sendEvent. No loading indicator is shown for
     * this request.
     */
    private void getResume() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<FileResumeBean> subscriber = new ArraySubscriber<FileResumeBean>() {
            @Override
            public void onSuccess(List<FileResumeBean> data) {
                FileResumePicker picker = new FileResumePicker(mContext, data);
                picker.setListener(new FileResumePicker.PickerConfirmListener() {
                    @Override
                    public void onSure(FileResumeBean fileResumeBean) {
                        Gson gson = new Gson();
                        CustomHelloMessage bean = new CustomHelloMessage();
                        bean.type = "1";
                        bean.fileName = fileResumeBean.name;
                        bean.fileId = fileResumeBean.id;
                        bean.fileUrl =fileResumeBean.file;

                        MessageInfo messageInfo1 = MessageInfoUtil.buildCustomMessage(gson.toJson(bean), "[发送了简历]", null);
                        SendEvent sendEvent = new SendEvent();
                        sendEvent.messageInfo = messageInfo1;
                        EventBus.getDefault().post(sendEvent);
                    }
                });
                picker.show();
            }

            @Override
            public void onNoData() {
                // With no attachment resumes, shows a toast and opens FileResumeActivity so the
                // user can add one.
                msgToast("没有附件简历");
                startActivity(new Intent(mContext, FileResumeActivity.class));
            }

            @Override
            public void onCodeError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .fileResumeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends the memo together with the token, peer id and company flag. On success, getInfo
     * fetches the new state, and a no_match of 1 from the server swaps the menu for the
     * not-a-match bar.
     */
    private void nomatch(String memo) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("to_uid", mChatInfo.getId());
        map.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        map.put("memo", memo);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                getInfo();
            }

            @Override
            public void onCodeError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .nomatch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reverses nomatch with the same parameters minus the memo, then refreshes through getInfo. It
     * is triggered by tv_cancel_nomatch.
     */
    private void cancelNomatch() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("to_uid", mChatInfo.getId());
        map.put("is_company", LoginUtils.isCompany() ? "1" : "0");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                getInfo();
            }

            @Override
            public void onCodeError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .cancelnomatch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes the host activity, which closes the chat.
        mActivity.finish();
    }

    @OnClick(R.id.tv_cancel_nomatch)
    public void onCancelNoMatchClicked() {
        cancelNomatch();
    }
}
