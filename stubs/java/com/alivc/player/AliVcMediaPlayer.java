/*
 * Stand-in for the Aliyun player SDK 3.x (com.alivc.player.AliVcMediaPlayer), written from the
 * app's calls (init, new AliVcMediaPlayer(context, surfaceView), the listener setters,
 * setMaxBufferDuration, setRenderRotate, enableNativeLog, setVideoSurface, setSurfaceChanged,
 * prepareAndPlay, play, stop, destroy, isPlaying). Live-stream decoding needs the vendor's native
 * player, which is not here: prepareAndPlay reports an error to the error listener on the main
 * thread, and the player never plays.
 */
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer implements MediaPlayer {

    private static final int ERROR_NO_PLAYER = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerStoppedListener stoppedListener;
    private Surface surface;
    private int maxBufferDuration;
    private VideoRotate renderRotate = VideoRotate.ROTATE_0;
    private boolean destroyed;

    public static void init(Context context) {
    }

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        if (surfaceView != null) {
            surface = surfaceView.getHolder().getSurface();
        }
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setMaxBufferDuration(int durationMs) {
        maxBufferDuration = durationMs;
    }

    public void setRenderRotate(VideoRotate rotate) {
        renderRotate = rotate;
    }

    public void enableNativeLog() {
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    /**
     * No native player: the error listener is told the stream cannot be played.
     */
    public void prepareAndPlay(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaPlayerErrorListener listener = errorListener;
                if (!destroyed && listener != null) {
                    listener.onError(ERROR_NO_PLAYER, "player not available: " + url);
                }
            }
        });
    }

    public void play() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void stop() {
        MediaPlayerStoppedListener listener = stoppedListener;
        if (!destroyed && listener != null) {
            listener.onStopped();
        }
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        preparedListener = null;
        frameInfoListener = null;
        errorListener = null;
        completedListener = null;
        seekCompleteListener = null;
        stoppedListener = null;
        surface = null;
    }
}
