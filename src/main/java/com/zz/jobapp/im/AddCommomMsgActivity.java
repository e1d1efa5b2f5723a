/*
 * Creates or edits one saved common message and posts it to the server, choosing the mode from the
 * "bean" intent extra. initData sets the title, pre-fills the text in edit mode and wires the
 * title bar's right button as the save action. Save rejects empty text, then calls add() or
 * edit(). Each builds form parameters, runs the Retrofit call on an IO thread and handles the
 * result on the main thread. On success it toasts, returns RESULT_OK and finishes.
 */
package com.zz.jobapp.im;

import android.view.View;
import android.widget.EditText;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CommonMsgBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddCommomMsgActivity extends BaseMvpActivity {
	/**
	 * Filled in by AddCommomMsgActivity_ViewBinding; it must be bound before initData runs,
	 * because initData reads it in edit mode.
	 */
	EditText etContent;

	/**
	 * Null means add mode; when non-null, edit() sends its id as msg_id and its content pre-fills
	 * the field.
	 */
	private CommonMsgBean commonMsgBean;

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_commom_msg;
	}

	@Override
	protected IBasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// Null when the caller passed no "bean" extra, which selects add mode and leaves the field
		// empty.
		commonMsgBean = (CommonMsgBean) getIntent().getSerializableExtra("bean");
		if (commonMsgBean == null) {
			mTitleBar.setTitle("添加常用语");
		} else {
			mTitleBar.setTitle("编辑常用语");
			etContent.setText(commonMsgBean.content);
		}
		mTitleBar.setRightText("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an empty string is rejected; whitespace-only text passes and is sent as
				// typed.
				if (etContent.getText().toString().isEmpty()) {
					msgToast("请输入常用语");
					return;
				}
				if (commonMsgBean == null) {
					add();
				} else {
					edit();
				}

			}
		});
	}

	private void add() {
		showLoading();
		Map<String, String> params = new HashMap<>();
		params.put("token", LoginUtils.getToken());
		// The flag is "1" for a company account and "0" otherwise; edit() sends msg_id instead of
		// this flag.
		params.put("is_company", LoginUtils.isCompany() ? "1" : "0");
		params.put("content", etContent.getText().toString());

		MsgSubscriber subscriber = new MsgSubscriber() {
			@Override
			public void onAfter() {
				super.onAfter();
				hideLoading();
			}

			@Override
			public void onSuccess(String message) {
				msgToast(message);
				// RESULT_OK tells the opening screen the saved list changed; the error callbacks
				// only toast and keep this screen open for another try.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onCodeError(int code, String errMsg) {
				msgToast(errMsg);
			}

			@Override
			public void onHttpError(ApiException exception) {
				msgToast(exception.getMessage());
			}
		};
		// The request runs on an IO thread and the callbacks on the main thread, because they
		// touch views and finish the activity.
		RetrofitEngine.getInstence().API()
				.addMsgList(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	private void edit() {
		showLoading();
		Map<String, String> params = new HashMap<>();
		params.put("token", LoginUtils.getToken());
		params.put("msg_id", commonMsgBean.id);
		params.put("content", etContent.getText().toString());

		MsgSubscriber subscriber = new MsgSubscriber() {
			@Override
			public void onAfter() {
				super.onAfter();
				hideLoading();
			}

			@Override
			public void onSuccess(String message) {
				msgToast(message);
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onCodeError(int code, String errMsg) {
				msgToast(errMsg);
			}

			@Override
			public void onHttpError(ApiException exception) {
				msgToast(exception.getMessage());
			}
		};
		RetrofitEngine.getInstence().API()
				.editMsgList(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}
}
