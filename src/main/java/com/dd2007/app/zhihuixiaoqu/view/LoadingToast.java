/*
 * Builds a centered toast from the loading layout that shows only a text message. The factory
 * inflates the layout, hides its image, sets the text and duration, and returns the toast for the
 * caller to show. show() also starts the media player when the sound flag is set.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * 加载的Toast
 */
public class LoadingToast extends Toast {
    private boolean playSound;
    private MediaPlayer player;

    public LoadingToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (playSound)
            player.start();
    }

    public static LoadingToast createLoadingToast(Context context, CharSequence text, int duration) {
        LoadingToast result = new LoadingToast(context);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getResources().getDisplayMetrics();
        View v = inflate.inflate(R.layout.layout_loading, null);
        ImageView image = (ImageView) v.findViewById(R.id.loading);
        TextView tv = (TextView) v.findViewById(R.id.loading_tips);
        tv.setText(text);
        // The layout's image view is hidden, so only the tip text appears.
        image.setVisibility(View.GONE);

        result.setView(v);
        result.setDuration(duration);
        result.setGravity(Gravity.CENTER, 0, 0);

        return result;
    }
}
