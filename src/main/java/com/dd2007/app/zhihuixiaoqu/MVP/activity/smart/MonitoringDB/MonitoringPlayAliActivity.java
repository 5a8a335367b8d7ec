/*
 * Plays a stream address from the intent in landscape, with AliVcMediaPlayer rendering to a
 * SurfaceView. initView registers the surface callbacks, shows loading, builds the player and
 * starts it. The first decoded frame hides loading, and an error swaps the surface for an inflated
 * replay view whose button restarts playback. Tapping the surface toggles the start/back overlay.
 * Player listeners hold the activity weakly. onResume restarts a player that is not playing, and
 * onDestroy stops it, detaches it and destroys it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseLandscapeActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;

import java.lang.ref.WeakReference;

public class MonitoringPlayAliActivity extends BaseLandscapeActivity {

    @BindView(R.id.video_start)
    LinearLayout linearLayout_start;
    @BindView(R.id.container_video)
    FrameLayout mContainerVideo;
    /**
     * Read from the monitoring_url extra and reused by every retry.
     */
    private String url;
    private AliVcMediaPlayer player;
    /**
     * Inflated lazily and null whenever it is not on screen, because hideErrorView removes it and
     * clears the reference.
     */
    private View errorView;
    private SurfaceView surfaceView;
    /**
     * Kept so that release can remove the same callback instance it added.
     */
    private SurfaceHolder.Callback surfaceCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("monitoring_url");
        setContentLayout(R.layout.activity_monitoring_play_ali);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MonitoringDBPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        surfaceView = findViewById(R.id.surface);
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                holder.setKeepScreenOn(true);
                // Hands each newly created surface to the player; this is skipped until initPlayer
                // has assigned the player.
                if (player != null)
                    player.setVideoSurface(surfaceView.getHolder().getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Tells the player that the surface size or format changed.
                if (player != null)
                    player.setSurfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);
        // Loading stays visible until FrameInfoListener reports the first decoded frame or
        // ErrorListener reports a failure.
        showLoading();
        initPlayer();
        if (player != null)
            player.prepareAndPlay(url);
    }

    private void initPlayer() {
        player = new AliVcMediaPlayer(this, surfaceView);
        player.setMaxBufferDuration(8000);
        player.setRenderRotate(MediaPlayer.VideoRotate.ROTATE_0);
        // Each listener gets this activity through a WeakReference, so the player's callbacks do
        // not keep a finished activity alive.
        player.setPreparedListener(new PreparedListener(this));
        player.setFrameInfoListener(new FrameInfoListener(this));
        player.setErrorListener(new ErrorListener(this));
        player.setCompletedListener(new CompletedListener(this));
        player.setSeekCompleteListener(new SeekCompleteListener(this));
        player.setStoppedListener(new StoppedListener(this));
        player.enableNativeLog();
    }

    @Override
    protected void initData() {
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than GONE, including INVISIBLE, counts as shown, so a tap hides
                // it.
                if (linearLayout_start.getVisibility() == View.GONE) {
                    linearLayout_start.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_start.setVisibility(View.GONE);
                }
            }
        });
    }

    private void release() {
        // Stops playback, then detaches the surface callback so later surface events do not reach
        // a player being torn down, then destroys the player.
        stopPlayer();
        if (surfaceView.getHolder() != null)
            surfaceView.getHolder().removeCallback(surfaceCallback);
        // After this point surfaceView is null, so nothing that touches it may run after
        // onDestroy.
        surfaceView = null;
        destroyPlayer();
    }

    /**
     * 停止播放器
     */
    private void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 清理播放器
     */
    private void destroyPlayer() {
        if (player != null) {
            player.stop();
            player.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlayer();
    }

    /**
     * 恢复播放器
     */
    private void resumePlayer() {
        // Calls play only when the player reports it is not playing, so resuming during playback
        // changes nothing.
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    @OnClick(R.id.video_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 显示点击重播界面
     */
    private void showErrorView() {
        // Inflated and added to the video container once; later calls only toggle visibility until
        // hideErrorView drops it.
        if (errorView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            errorView = layoutInflater.inflate(R.layout.video_play_error, null);
            errorView.findViewById(R.id.tv_video_error_replay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts first, then removes the replay view and shows the surface again so
                    // the new playback has somewhere to render.
                    retryPlay();
                    hideErrorView();
                }
            });
            mContainerVideo.addView(errorView);
        }
        surfaceView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 重试播放
     */
    private void retryPlay() {
        // Stops the current session before preparing the same url again.
        stopPlayer();
        startPlayback();
    }

    /**
     * 隐藏出错界面
     */
    private void hideErrorView() {
        if (errorView != null) {
            mContainerVideo.removeView(errorView);
            errorView.setVisibility(View.GONE);
        }
        // Cleared so that the next failure inflates and adds a fresh view, since this one has been
        // removed from the container.
        errorView = null;
        surfaceView.setVisibility(View.VISIBLE);
    }

    private void startPlayback() {
        if (player != null) {
            player.prepareAndPlay(url);
        }
    }

    private static class PreparedListener implements MediaPlayer.MediaPlayerPreparedListener {
        private WeakReference<MonitoringPlayAliActivity> activityRef;

        public PreparedListener(MonitoringPlayAliActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 视频准备完成
         */
        @Override
        public void onPrepared() {
            MonitoringPlayAliActivity activity = activityRef.get();
        }
    }

    /**
     * 解码首帧显示
     */
    private static class FrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<MonitoringPlayAliActivity> activityRef;

        public FrameInfoListener(MonitoringPlayAliActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            MonitoringPlayAliActivity activity = activityRef.get();
            if (activity != null) {
                // The first decoded frame ends the loading state started in initView.
                activity.hideLoading();
            }
        }
    }

    private static class CompletedListener implements MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<MonitoringPlayAliActivity> activityRef;

        public CompletedListener(MonitoringPlayAliActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 播放完成
         */
        @Override
        public void onCompleted() {
            MonitoringPlayAliActivity activity = activityRef.get();
            if (activity != null) {
                // When playback completes, any replay view is removed and the surface is shown
                // again.
                activity.hideErrorView();
            }
        }
    }

    private static class SeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        private WeakReference<MonitoringPlayAliActivity> activityRef;

        public SeekCompleteListener(MonitoringPlayAliActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSeekCompleted() {
            MonitoringPlayAliActivity activity = activityRef.get();
        }
    }

    private class ErrorListener implements MediaPlayer.MediaPlayerErrorListener {

        private WeakReference<MonitoringPlayAliActivity> activityRef;

        public ErrorListener(MonitoringPlayAliActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errorCode, String s) {
            MonitoringPlayAliActivity mAct = activityRef.get();
            // On a player error, loading is hidden, the SDK message is logged and the surface is
            // replaced by the replay view.
            if (mAct != null) {
                mAct.hideLoading();
                Logger.error("直播视频播放失败：  "+s);
                showErrorView();
            }
        }
    }

    private static class StoppedListener implements MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<MonitoringPlayAliActivity> activityRef;

        public StoppedListener(MonitoringPlayAliActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStopped() {
            MonitoringPlayAliActivity mAct = activityRef.get();
        }
    }
}
