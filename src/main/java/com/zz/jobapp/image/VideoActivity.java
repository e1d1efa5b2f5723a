/*
 * Plays a video full screen, with no header and no presenter. initData hands the URL from the
 * intent to the VideoView and starts playback. The lifecycle callbacks then pause, resume and
 * finally release the player, so playback follows whether the screen is visible.
 */
package com.zz.jobapp.image;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.dueeeke.videoplayer.player.VideoView;
import com.zz.jobapp.R;

/**
 * Plays one video full screen. The address comes in the "url" extra; iv_back closes the screen.
 */
public class VideoActivity extends BaseMvpActivity {
    VideoView videoView;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData() {
        // A missing "url" extra gives null here; nothing checks the extra before it reaches the
        // player.
        videoView.setUrl(getIntent().getStringExtra("url"));
        videoView.start();
    }

    @Override
    public void initListener() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing in onPause stops playback while another screen covers this one; onResume below
        // starts it again.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Released before super, whose unbind clears videoView.
        videoView.release();
        super.onDestroy();
    }
}
