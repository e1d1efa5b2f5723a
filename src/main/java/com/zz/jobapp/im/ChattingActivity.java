/*
 * Thin host screen: it adds one ChattingFragment over the whole content area and passes the
 * launching intent's extras through unchanged.
 */
package com.zz.jobapp.im;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts ChattingFragment, handing it the intent's extras (the ChatInfo under "chatInfo") as its arguments.
 */
public class ChattingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            ChattingFragment fragment = new ChattingFragment();
            fragment.setArguments(getIntent().getExtras());
            // android.R.id.content is the window's root content view, so no layout file is needed.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
