package com.zz.jobapp.im;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.uikit.IExternalProvider;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zz.jobapp.R;
import com.zz.jobapp.widget.ActionSheet;

public class ChatDialogController {

	/**
	 * Fills a custom chat bubble with the chat_item_send_resume layout: the summary its sender gave and
	 * what it carries. A tap goes to App's IExternalProvider: any resume opens; the receiver of an
	 * interview invitation accepts ("2") or declines ("3") it, the receiver of a WeChat ("4") or phone ("5")
	 * exchange sends its own back.
	 */
	public static void onDraw(ICustomMessageViewGroup parent, CommonCustomeMessageBean commonCustomeMessageBean,
							  int position, MessageLayout.OnItemLongClickListener onItemLongClickListener,
							  MessageInfo messageInfo) {
		// Inflating from the application context uses the application theme, not the activity's.
		LayoutInflater inflater = LayoutInflater.from(DemoApplication.instance());
		View customView = inflater.inflate(R.layout.chat_item_send_resume, null, false);
		parent.addMessageContentView(customView);

		TextView contentTv = customView.findViewById(R.id.tv_content);
		String type = commonCustomeMessageBean.type;
		String detail = "1".equals(type) ? commonCustomeMessageBean.fileName
				: "2".equals(type) ? commonCustomeMessageBean.jobName + " " + commonCustomeMessageBean.viewTime
				: "4".equals(type) ? commonCustomeMessageBean.wechatNum : "5".equals(type) ? commonCustomeMessageBean.mobile : null;
		String description = messageInfo.getTimMessage().getCustomElem().getDescription();
		contentTv.setText(detail == null ? description : description + "\n" + detail);

		customView.setClickable(true);
		customView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final IExternalProvider provider = TUIKit.getCallExternal();
				if ("1".equals(type)) {
					provider.clickResume(commonCustomeMessageBean.fileUrl);
				} else if (messageInfo.isSelf()) {
					return;
				} else if ("2".equals(type)) {
					ActionSheet.createBuilder(ActivityUtils.getTopActivity()).setTitle(commonCustomeMessageBean.jobName)
							.setOtherButtonTitles("接受", "拒绝").setListener(new ActionSheet.ActionSheetListener() {
								@Override
								public void onOtherButtonClick(int index) {
									provider.clickInviteInterview(commonCustomeMessageBean.viewId, index == 0 ? "2" : "3");
								}
							}).show();
				} else if ("4".equals(type)) {
					provider.sendWechat();
				} else if ("5".equals(type)) {
					provider.sendMobile();
				}
			}
		});
		customView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// With no listener, a long press does nothing.
				if (onItemLongClickListener != null) {
					onItemLongClickListener.onMessageLongClick(v, position, messageInfo);
				}
				// Returning true consumes the long press, so the click listener does not
				// fire on release.
				return true;
			}
		});
	}
}
