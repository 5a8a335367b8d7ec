/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureExternalPreviewActivity): the
 * full-screen preview opened by externalPicturePreview / externalPictureVideo /
 * externalPictureAudio. It shows the picture file (EXTRA_IMAGE_PATH) or plays the video or audio
 * file (EXTRA_MEDIA_PATH); a tap closes it. The manifest must declare it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class PictureExternalPreviewActivity extends Activity {

    static final String EXTRA_IMAGE_PATH = "imagePath";
    static final String EXTRA_MEDIA_PATH = "mediaPath";

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        String mediaPath = getIntent().getStringExtra(EXTRA_MEDIA_PATH);
        if (imagePath != null) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            imageView.setClickable(false);
            root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else if (mediaPath != null) {
            videoView = new VideoView(this);
            root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            videoView.setVideoPath(mediaPath);
            videoView.start();
        }
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
