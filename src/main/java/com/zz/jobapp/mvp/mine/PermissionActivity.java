/*
 * Shows whether location access is granted as a switch, and sends the user to the system
 * permission screen instead of letting the switch flip. initData sets the switch from the current
 * grant state of fine and coarse location. initListener hands the same two permissions to the
 * settings screen. No presenter is created.
 */
package com.zz.jobapp.mvp.mine;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zz.jobapp.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseMvpActivity {

    Switch switchView;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initData() {
        Boolean aBoolean = XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        switchView.setChecked(aBoolean);
    }

    @Override
    public void initListener() {
        List<String> permission = new ArrayList<>();
        permission.add(Permission.ACCESS_FINE_LOCATION);
        permission.add(Permission.ACCESS_COARSE_LOCATION);

        // Touching the switch opens the system permission settings instead of toggling it
        switchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the lift ends a gesture, so the settings screen opens once per tap rather
                // than on each down or move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    XXPermissions.startPermissionActivity(mContext, permission);
                }
                // Returning true for every event consumes the whole gesture, which is what keeps
                // the Switch from toggling itself.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
