/*
 * Single-field text editor on the activity_common layout: it takes optional "title" and "content"
 * extras, prefills the field, and on the title bar's save text returns the edited text as the
 * "content" extra with RESULT_OK and finishes.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class CommonEditNameActivity extends BaseMvpActivity {
    EditText etContent;

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        if(null!=title)mTitleBar.setTitle(title);
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK,new Intent().putExtra("content",etContent.getText().toString()));
                finish();
            }
        });
        // Prefilling after the save listener is installed is harmless, because the listener reads
        // the field only when tapped.
        String content = getIntent().getStringExtra("content");
        if(null!=content)etContent.setText(content);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
