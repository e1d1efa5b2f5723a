package com.zz.jobapp.im;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zz.jobapp.R;

public class ChatDialogController {

	/**
	 * Fills a custom chat bubble with the chat_item_send_resume layout and shows the bean's type
	 * in it.
	 */
	public static void onDraw(ICustomMessageViewGroup parent, CommonCustomeMessageBean commonCustomeMessageBean,
							  int position, MessageLayout.OnItemLongClickListener onItemLongClickListener,
							  MessageInfo messageInfo) {
		// Inflating from the application context uses the application theme, not the activity's.
		LayoutInflater inflater = LayoutInflater.from(DemoApplication.instance());
		View customView = inflater.inflate(R.layout.chat_item_send_resume, null, false);
		parent.addMessageContentView(customView);

		TextView contentTv = customView.findViewById(R.id.tv_content);
		contentTv.setText(commonCustomeMessageBean.type + "----------");

		customView.setClickable(true);
		customView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		customView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// With no listener, a long press does nothing.
				if (onItemLongClickListener != null) {
					onItemLongClickListener.onMessageLongClick(v, position, messageInfo);
				}
				// Returning false leaves the long press unconsumed, so the click listener can
				// still fire on release.
				return false;
			}
		});
	}
}
