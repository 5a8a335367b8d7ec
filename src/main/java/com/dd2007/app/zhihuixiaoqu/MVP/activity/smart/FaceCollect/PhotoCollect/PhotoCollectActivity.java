/*
 * A face-photo screen that hands camera control to the CameraManager singleton and shake handling
 * to the ShakeDetector singleton. setUpPreview sizes the preview to the screen's aspect ratio,
 * attaches the surface callback, and builds an orientation listener that writes
 * CameraState.frameSize. The surface callbacks open, switch, preview and release the camera
 * through CameraManager. A tap sets a focus area and autofocuses, a two-finger pinch zooms, and a
 * shake also triggers autofocus. Shake handling is paused during tap focus and resumes in
 * onAutoFocus. A captured picture stops the preview and is kept in CameraState.buffer.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.view.camera.CameraManager;
import com.dd2007.app.zhihuixiaoqu.view.camera.CameraState;
import com.dd2007.app.zhihuixiaoqu.view.camera.FocusBoxView;
import com.dd2007.app.zhihuixiaoqu.view.camera.ShakeDetector;

public class PhotoCollectActivity extends BaseActivity implements Camera.AutoFocusCallback, Camera.PictureCallback, PhotoCollectContract.View, ShakeDetector.OnShakeListener {
    private static final String externalDir = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String testDir = PhotoCollectActivity.externalDir + "/ddtest/";
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    private String ratio;
    /**
     * The finger spacing at the last applied zoom step, used as the baseline for the next step.
     */
    private float zoomDistance;
    /**
     * True while a tap focus is running. onAutoFocus uses it to choose between placing the focus
     * box at the tap point and centring it.
     */
    private boolean focusing;
    private OrientationEventListener orientationListener;
    private SurfaceHolder surfaceHolder;
    private FocusBoxView focusView;
    private Point focusPoint;
    private Handler handler = new Handler();
    /**
     * 0 means a single-finger gesture and 1 means a pinch. Only mode 0 turns a lift into a tap
     * focus.
     */
    private int touchMode = 0;
    private int screenWidth;
    private int screenHeight;
    private ProfileForm selectHome;
    String photoPath = PhotoCollectActivity.testDir + "renxiang.png";
    private String photoId = "";
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectHome = (ProfileForm) getIntent().getSerializableExtra("selectHomeBean");
        photoId = getIntent().getStringExtra("photoId");
        setContentLayout(R.layout.activity_photo_collect);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This relies on setUpPreview having already built orientationListener.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        // Registration here is paired with unregister in onPause, so the shake sensor is listened
        // to only while the screen is in the foreground.
        ShakeDetector.getInstance().register();
    }

    @Override
    public void onPause() {
        super.onPause();
        orientationListener.disable();
        ShakeDetector.getInstance().unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected PhotoCollectPresenter buildPresenter() {
        return new PhotoCollectPresenter(simpleName);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        setUpPreview();
    }

    private void setUpPreview() {
        // The focus box is a fixed 160x160 pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(160, 160);
        focusView = new FocusBoxView(this);
        focusView.setLayoutParams(layoutParams);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new CameraSurfaceCallback());
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        ShakeDetector.getInstance().init(this);
        ShakeDetector.getInstance().setListener(this);
        ratio = getAspectRatio(screenWidth, screenHeight);
        applyAspectRatio(ratio);
        orientationListener = new OrientationEventListener(PhotoCollectActivity.this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int frameSize = 0;

                if (orientation <= 350 && orientation >= 10) {
                    if (!(orientation > 80 && orientation < 100)) {
                        if (orientation > 170 && orientation < 190) {
                            frameSize = 270;
                        } else if (orientation > 260 && orientation < 280) {
                            frameSize = 180;
                        }
                    }
                } else {
                    frameSize = 90;
                }
                CameraState.frameSize = frameSize;
            }
        };
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(PhotoCollectActivity.this, FaceCollectHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking the action is needed to see ACTION_POINTER_DOWN, which carries the pointer index
        // in its high bits.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() < 2) {
                    return super.onTouchEvent(event);
                }
                touchMode = 1;
                zoomDistance = getFingerSpacing(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    if (event.getPointerCount() < 2) {
                        return super.onTouchEvent(event);
                    }
                    float newDistance = getFingerSpacing(event);
                    // Each 10 pixels of spacing change is one zoom step. For example, going from
                    // 200 to 235 gives 3 steps and resets the baseline to 235. Going to 205 gives
                    // 0, so the baseline stays and small moves add up.
                    int zoom = (int) ((newDistance - zoomDistance) / 10);
                    if (zoom >= 1 || zoom <= -1) {
                        CameraManager.getInstance().changeZoom(zoom);
                        zoomDistance = newDistance;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (touchMode == 0) {
                    focusPoint = new Point((int) event.getX(), (int) event.getY());
                    // Shake-to-focus is paused while the tap focus runs. It resumes when the
                    // focus attempt ends.
                    ShakeDetector.getInstance().disable();
                    // If no focus area can be set, shake handling is re-enabled at once, since no
                    // autofocus callback will follow.
                    focusing = CameraManager.getInstance().setFocusArea(focusPoint);
                    if (focusing) {
                        CameraManager.getInstance().autoFocus(this);
                    } else {
                        ShakeDetector.getInstance().enable();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        ShakeDetector.getInstance().enable();
        if (success) {
            // The view is removed before it is added again, because adding a view that already has
            // a parent throws.
            rootLayout.removeView(focusView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) focusView.getLayoutParams();
            if (!focusing) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                focusing = false;
                if (focusPoint != null) {
                    // Passing 0 clears the centring rule so that the margins take effect. The box
                    // is offset 30 pixels up and left from the tap point.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    layoutParams.leftMargin = focusPoint.x - 30;
                    layoutParams.topMargin = focusPoint.y - 30;
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
            rootLayout.addView(focusView, layoutParams);
            // The box disappears one second after focus succeeds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootLayout.removeView(focusView);
                }
            }, 1000);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        CameraManager.getInstance().stopPreview();
        CameraState.buffer = data;
        ShakeDetector.getInstance().enable();
    }

    /**
     * The preview stopped when the picture was taken; it restarts so the photo can be taken again.
     */
    @Override
    public void showError() {
        CameraManager.getInstance().startPreview(screenWidth, screenHeight);
    }

    @Override
    public void onShake() {
        CameraManager.getInstance().autoFocus(this);
    }

    /**
     * Converts the display rotation into the camera display orientation. ROTATION_0, the natural
     * portrait position, needs 90.
     */
    private int getDisplayRotation(Activity activity) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 90;

            case Surface.ROTATION_90:
                return 0;

            case Surface.ROTATION_180:
                return 270;

            case Surface.ROTATION_270:
                return 180;
        }
        return 0;
    }

    /**
     * Callers first check that there are at least two pointers, because index 1 must exist.
     */
    private float getFingerSpacing(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public String getAspectRatio(int w, int h) {
        // For 1920x1080, 1.78 is more than 0.2 away from 1.33, so the result is "16:9". For
        // 1280x960 it is "4:3".
        if (isAspectRatio(Math.max(w, h), Math.min(w, h), 1.33f)) {
            return "4:3";
        } else {
            return "16:9";
        }
    }

    public boolean isAspectRatio(int w, int h, float ratio) {
        return Math.abs((float) w / (float) h - ratio) <= 0.2;
    }

    private void applyAspectRatio(String ratio) {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        if (ratio.equals("16:9")) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (ratio.equals("4:3")) {
            // For a 4:3 screen the preview height is width × 4 / 3; a width of 1080 gives 1440.
            layoutParams.height = screenWidth * 4 / 3;
        }
        surfaceView.setLayoutParams(layoutParams);
    }

    private final class CameraSurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The camera is opened first, then switchCamera is given the screen size. Both use the
            // current display rotation.
            CameraManager.getInstance().openCamera(holder, PhotoCollectActivity.this, getDisplayRotation(PhotoCollectActivity.this));
            CameraManager.getInstance().switchCamera(holder, PhotoCollectActivity.this, getDisplayRotation(PhotoCollectActivity.this), screenWidth, screenHeight);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            CameraManager.getInstance().startPreview(screenWidth, screenHeight);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
        }
    }

    private void releaseCamera() {
        CameraManager.getInstance().release();
        // The surface is released together with the camera, and the view reference is dropped.
        surfaceHolder.getSurface().release();
        surfaceView = null;
    }
}
