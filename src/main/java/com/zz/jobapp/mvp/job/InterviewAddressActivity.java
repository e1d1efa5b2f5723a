/*
 * Lets the user pick an interview location and enter a door number, then returns both to the
 * calling screen. Tapping the address row opens VerifyMapActivity with type 1 under request code
 * 1001, and that screen's "content" extra fills tvAddress. The title bar's right-hand button
 * checks that both fields are filled. If either is blank it shows a toast and the screen stays
 * open; otherwise it sets RESULT_OK with "address" and "number" extras and finishes.
 */
package com.zz.jobapp.mvp.job;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.login.VerifyMapActivity;

public class InterviewAddressActivity extends BaseMvpActivity {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_address;
    }
    @Override
    public void initData() {
        mTitleBar.setTitle("面试地点");
        mTitleBar.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address check comes first, so when both fields are blank only the address
                // prompt is shown.
                if(tvAddress.getText().toString().isEmpty()){
                    msgToast("请选择面试地点");
                    return;
                }
                if(etNumber.getText().toString().isEmpty()){
                    msgToast("请输入门牌号");
                    return;
                }
                // Both values are read from the views at the moment of the tap, so the caller
                // receives exactly the text currently shown.
                setResult(Activity.RESULT_OK, new Intent().putExtra("address",tvAddress.getText().toString()).putExtra("number",etNumber.getText().toString()));
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.layout_address)
    public void onViewClicked() {
        // The code 1001 must match the check in onActivityResult, or the chosen address would
        // never reach tvAddress.
        startActivityForResult(new Intent(mContext, VerifyMapActivity.class).putExtra("type",1),1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under 1001 updates the view, so cancelling the map screen keeps any
        // address chosen earlier.
        if(resultCode==RESULT_OK&&requestCode==1001){
            String address = data.getStringExtra("content");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String country = data.getStringExtra("country");
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            tvAddress.setText(address);

        }
    }
}
