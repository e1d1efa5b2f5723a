/*
 * Adjusts a chat screen's input area by the logged-in account's role, and supplies a custom input
 * fragment whose two buttons send a JSON custom message. customizeChatLayout reads
 * LoginUtils.isCompany() on each call, so the role must be known before it runs. Both roles have
 * capture, file and video-record actions disabled and photo sending left enabled. Company accounts
 * also get three extra entries in the more-actions panel. CustomInputFragment sends only when
 * getChatLayout() returns a layout.
 */
package com.zz.jobapp.im;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.demo.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.demo.helper.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zz.jobapp.R;
import com.zz.jobapp.utils.LoginUtils;

import java.util.Objects;

public class ChatingLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    private Context mContext;
    private String groupId;

    public ChatingLayoutHelper(Context context) {
        mContext = context;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout();
        InputLayout inputLayout = layout.getInputLayout();

        // Only company accounts get the three extra actions below; the other branch applies the
        // same switches and adds nothing.
        if (LoginUtils.isCompany()) {
            inputLayout.disableCaptureAction(true);
            inputLayout.disableSendFileAction(true);
            // Passing true disables an action; false here leaves photo sending available for both
            // roles.
            inputLayout.disableSendPhotoAction(false);
            inputLayout.disableVideoRecordAction(true);
            // Each extra action is an anonymous subclass with an icon and a title from resources,
            // added in the order job, address, notice.
            InputMoreActionUnit action1 = new InputMoreActionUnit() {
            };
            action1.setIconResId(R.drawable.ic_more_job);
            action1.setTitleId(R.string.chat_more_job);
            // OnActionClickListener is an inner class of InputMoreActionUnit, so it needs an
            // enclosing instance, given by the qualified new. requireNonNull cannot throw here,
            // because action1 was just created.
            action1.setOnClickListener(Objects.requireNonNull(action1).new OnActionClickListener() {
                @Override
                public void onClick() {
                }
            });
            inputLayout.addAction(action1);

            InputMoreActionUnit action2 = new InputMoreActionUnit() {
            };
            action2.setIconResId(R.drawable.ic_more_address);
            action2.setTitleId(R.string.chat_more_address);
            action2.setOnClickListener(Objects.requireNonNull(action1).new OnActionClickListener() {
                @Override
                public void onClick() {
                }
            });
            inputLayout.addAction(action2);

            InputMoreActionUnit action3 = new InputMoreActionUnit() {
            };
            action3.setIconResId(R.drawable.ic_more_luyong);
            action3.setTitleId(R.string.chat_more_notice);
            action3.setOnClickListener(Objects.requireNonNull(action1).new OnActionClickListener() {
                @Override
                public void onClick() {
                }
            });
            inputLayout.addAction(action3);
        } else {
            // Non-company accounts get the same four switches as the company branch and no extra
            // actions.
            inputLayout.disableCaptureAction(true);
            inputLayout.disableSendFileAction(true);
            inputLayout.disableSendPhotoAction(false);
            inputLayout.disableVideoRecordAction(true);
        }
    }

    public void customizeMessageLayout(MessageLayout messageLayout) {

    }

    /**
     * An input panel built from its own layout. Each button shows a toast, then builds and sends a
     * custom message when a chat layout is available.
     */
    public static class CustomInputFragment extends BaseInputFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View chatInputCustomView = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button customButton1 = chatInputCustomView.findViewById(R.id.test_send_message_btn1);
            customButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // When getChatLayout() returns null the tap only shows the toast and nothing
                    // is sent.
                    if (getChatLayout() != null) {
                        //  发送自定义消息
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        Gson gson = new Gson();
                        // The CustomHelloMessage is serialized with Gson into a JSON string, and
                        // MessageInfoUtil builds the custom message from that string.
                        String data = gson.toJson(customHelloMessage);

                        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });

            Button customButton2 = chatInputCustomView.findViewById(R.id.test_send_message_btn2);
            // Works the same as the first button apart from its toast text.
            customButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if (getChatLayout() != null) {
                        //  发送自定义消息
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        Gson gson = new Gson();
                        String data = gson.toJson(customHelloMessage);

                        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });

            // The view was inflated with attachToRoot false, so the returned view is not yet added
            // to the container.
            return chatInputCustomView;
        }
    }
}
