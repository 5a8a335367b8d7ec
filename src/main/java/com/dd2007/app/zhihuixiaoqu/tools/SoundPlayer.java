/*
 * Lazily created singleton that plays one sound resource with a fresh MediaPlayer on each play()
 * and frees it on completion. release() also clears the singleton, so the next getInstance()
 * builds a new one.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer implements MediaPlayer.OnCompletionListener {

    private MediaPlayer player;
    private Context context;
    private int soundResId;
    private static volatile SoundPlayer instance;

    public SoundPlayer(int soundResId,Context context) {
        this.soundResId = soundResId;
        this.context = context;
    }

    /**
     * resId is used only when no instance exists; until release() runs, later calls get the first
     * instance and its sound. The application context is kept rather than the caller's.
     */
    public static SoundPlayer getInstance(Context context, int resId) {
        if(instance==null){
            synchronized (SoundPlayer.class){
                if(instance ==null){
                    instance = new SoundPlayer(resId,context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void play(){
        if(player!=null){
            // Detaching the listener first stops the old player's completion from releasing the
            // new one.
            player.setOnCompletionListener(null);
            player.release();
        }
        player = MediaPlayer.create(context,soundResId);
        player.setOnCompletionListener(this);
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
    }

    public void release(){
        if(player!=null){
            player.setOnCompletionListener(null);
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        instance = null;
    }
}
