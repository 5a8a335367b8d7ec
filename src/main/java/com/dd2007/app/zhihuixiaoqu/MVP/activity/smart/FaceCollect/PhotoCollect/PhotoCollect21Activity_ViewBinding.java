/*
 * Connects the views in the photo-capture layout to PhotoCollect21Activity. The constructor finds
 * the SurfaceView for the activity's surface field and gives the take-photo, back and camera-swap
 * buttons listeners that all forward to onViewClicked. unbind undoes every step, so the activity
 * and its views are no longer referenced.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class PhotoCollect21Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private PhotoCollect21Activity target;

    private View takePhotoView;
    private View backView;
    private View cameraSwapView;

    @UiThread
    public PhotoCollect21Activity_ViewBinding(PhotoCollect21Activity target, View source) {
        super(target, source);
        this.target = target;

        // A missing required view throws immediately, naming the field in the message, rather than
        // leaving a null behind.
        target.surface = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surface'", SurfaceView.class);
        takePhotoView = Utils.findRequiredView(source, R.id.takePhoto, "method 'onViewClicked'");
        // The debouncing listener drops extra clicks that arrive before the current one has been
        // handled.
        takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        backView = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        cameraSwapView = Utils.findRequiredView(source, R.id.cameraSwap, "method 'onViewClicked'");
        cameraSwapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoCollect21Activity target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surface = null;

        // Listeners are removed before the references are dropped, so the views stop pointing back
        // to the activity.
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        backView.setOnClickListener(null);
        backView = null;
        cameraSwapView.setOnClickListener(null);
        cameraSwapView = null;

        super.unbind();
    }
}
