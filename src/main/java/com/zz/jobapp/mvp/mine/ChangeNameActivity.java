/*
 * Edits a name and returns it to the caller. A name passed in the "name" extra fills the field at
 * start. Save returns the typed text under the same "name" key with RESULT_OK and then finishes.
 * An empty field shows the "请输入姓名" (please enter a name) toast and keeps the screen open; text
 * made only of spaces counts as not empty.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class ChangeNameActivity extends BaseMvpActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("修改姓名");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etName.getText().toString().isEmpty()) {
                    msgToast("请输入姓名");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", etName.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etName.setText(name);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
