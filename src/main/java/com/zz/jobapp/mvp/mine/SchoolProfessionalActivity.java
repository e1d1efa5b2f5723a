package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

/**
 * Edits the major of an education entry.
 * The current text comes in the "content" extra; 保存 returns RESULT_OK with the edited text
 * under "content".
 */
public class SchoolProfessionalActivity extends BaseMvpActivity {
    EditText etContent;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public void initData() {
        etContent = findViewById(R.id.et_content);
        etContent.setHint("请输入专业名称");
        String content = getIntent().getStringExtra("content");
        if (null != content) etContent.setText(content);
        mTitleBar.setTitle("所学专业");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("content", etContent.getText().toString()));
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }
}
