/*
 * Loads banner images with Glide, scaling each request to 300 by 300 pixels and rounding the
 * corners with a 6-pixel radius.
 */
package com.dd2007.app.zhihuixiaoqu.tools.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The banner's view must be an ImageView, since it is cast without a check.
        loadImage(context, path, (ImageView) imageView);
    }
    public void loadImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                .override(300, 300);
        // A null context, path or view makes the call return without loading anything.
        if (imageView != null && path != null && context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
