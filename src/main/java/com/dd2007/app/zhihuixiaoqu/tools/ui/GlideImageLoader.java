package com.dd2007.app.zhihuixiaoqu.tools.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c.d.a.s;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g.e;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // Callers must pass an ImageView; any other View type throws ClassCastException here.
        loadImage(context, path, (ImageView) imageView);
    }
    public void loadImage(Context context, Object path, ImageView imageView) {
        e options = e.a(new s(6))
                .a(300, 300);
        // A null context, path or view skips the load silently instead of throwing.
        if (imageView != null && path != null && context != null) {
            c_2.b(context).a(path).a(options).a(imageView);
        }
    }
}
