/*
 * Generic single-field text editor: it reads optional "title" and "content" extras, prefills the
 * field, and when the title bar's right-hand save text is tapped it returns the edited text as the
 * "content" extra with RESULT_OK and finishes.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class CommonEditContentActivity extends BaseMvpActivity {
    EditText etContent;
    @Override
    public void initData() {
        // A missing extra leaves the default title or an empty field.
        String title = getIntent().getStringExtra("title");
        if(null!=title)mTitleBar.setTitle(title);
        String content = getIntent().getStringExtra("content");
        if(null!=content)etContent.setText(content);
        mTitleBar.setRightText("保存",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result always carries the field's current text, even if it was not changed.
                setResult(RESULT_OK,new Intent().putExtra("content",etContent.getText().toString()));
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_edit_content;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
