/*
 * Stand-in for youth banner 1.4.x (com.youth.banner.loader.ImageLoader), written from the app's
 * calls: the app's loader overrides displayImage(Context, Object, View) and the banner asks it
 * for the page views.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Loads path (a URL, resource id, file ...) into the page view made by createImageView.
     */
    public abstract void displayImage(Context context, Object path, View imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
