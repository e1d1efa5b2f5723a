/*
 * Collects a contact's name and mobile number and returns them to the activity that started this
 * screen. The title bar's save button checks that both fields are filled, showing a toast if one
 * is empty. When both are filled it sets RESULT_OK with the extras "name" and "mobile" and closes
 * the screen.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;

public class AddContactActivity extends BaseMvpActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("添加联系人");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before mobile, so only one toast appears per tap. A field with
                // only spaces is not empty and passes.
                if(etName.getText().toString().isEmpty()){
                    msgToast("请输入姓名");
                    return;
                }
                if(etMobile.getText().toString().isEmpty()){
                    msgToast("请输入手机号");
                    return;
                }
                // The extra keys "name" and "mobile" are what the caller must read back in its
                // onActivityResult.
                setResult(RESULT_OK,new Intent().putExtra("name",etName.getText().toString()).putExtra("mobile",etMobile.getText().toString()));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills etName and etMobile from the window; the save listener reads them only when
        // tapped, after this has run.
        ButterKnife.bind(this);


    }


}
