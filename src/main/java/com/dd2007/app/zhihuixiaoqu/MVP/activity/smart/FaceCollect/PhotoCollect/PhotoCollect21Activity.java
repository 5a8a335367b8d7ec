/*
 * Captures a face photo with the legacy Camera API, crops it to a square, rotates it, scales it to
 * 512x512 and saves it as a JPEG at photoPath. After the screen size is read, setUpSurface runs
 * only once camera and storage permissions are held, and surfaceChanged then opens the front
 * camera. The take-photo button fires pictureCallback, which posts 1001 (saved) or 1002 (failed)
 * to handler. The handler then submits a new person, updates an existing photo, or returns to the
 * face-collection home screen. cameraFacing is shared between the swap button and the callback,
 * and it sets the rotation direction.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoCollect21Activity extends BaseActivity implements Camera.AutoFocusCallback, SurfaceHolder.Callback, PhotoCollectContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Evaluated once when the class loads: the external storage root if it is mounted, otherwise a
     * fixed fallback path.
     */
    private static final String externalDir = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String testDir = PhotoCollect21Activity.externalDir + "/ddtest/";
    @BindView(R.id.surfaceView)
    SurfaceView surface;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private int screenWidth;
    private int screenHeight;
    private ProfileForm selectHome;
    /**
     * The same file is overwritten on every capture, and this path is what the handler passes to
     * the presenter.
     */
    String photoPath = PhotoCollect21Activity.externalDir + "/renxiang.jpg";
    private String photoId = "";
    /**
     * Both permissions must be granted before the surface callback is registered, so no camera is
     * opened without them.
     */
    private String permissions[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Runs on the main thread. 1001 arrives only after the JPEG has been written, and 1002 after
     * any exception in the capture callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The choice follows a fixed order: a selected home wins, then a non-empty
                    // photoId. With neither, the screen returns home without uploading.
                    if (selectHome != null) {
                        // The saved file path travels inside the form through setSalary.
                        selectHome.setSalary(photoPath);
                        ((PhotoCollectPresenter) presenter).submitPerson(selectHome);
                    } else if (!TextUtils.isEmpty(photoId)) {
                        ((PhotoCollectPresenter) presenter).updatePhoto(photoId, photoPath);
                    }else {
                        onFinish();
                    }
                    break;

                case 1002:
                    onFinish();
                    break;
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent. A null photoId counts as empty for TextUtils.isEmpty, so it
        // falls through to onFinish.
        selectHome = (ProfileForm) getIntent().getSerializableExtra("selectHomeBean");
        photoId = getIntent().getStringExtra("photoId");
        setContentLayout(R.layout.activity_photo_collect);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // The screen size is read before setUpSurface, because configureCamera uses these fields
        // when the surface later changes.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        setUpSurface();
    }

    /**
     * Registering this activity as the surface callback is what leads to the camera opening in
     * surfaceChanged. Without permissions it asks with request code 2003 instead, and the grant or
     * the return from settings calls this again.
     */
    private void setUpSurface() {
        if (EasyPermissions.hasPermissions(PhotoCollect21Activity.this, permissions)) {
            surfaceHolder = surface.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } else {
            EasyPermissions.requestPermissions(PhotoCollect21Activity.this, "人脸采集需要相机等权限", 2003, permissions);
        }
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(PhotoCollect21Activity.this, FaceCollectHomeActivity.class);
        // CLEAR_TOP brings an existing home activity forward and removes the activities above it,
        // this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The preview stopped when the picture was taken; it restarts so the photo can be taken again.
     */
    @Override
    public void showError() {
        // The camera is null after the surface is destroyed, so the restart is skipped then.
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        setUpSurface();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission is permanently denied, the system dialog can no longer appear, so the
        // app-details settings page opens instead. onActivityResult re-checks under the same code
        // 2003. The toast shows in both cases.
        if (EasyPermissions.somePermissionPermanentlyDenied(PhotoCollect21Activity.this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", getPackageName(), null)),
                    2003);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Set to 0 when surfaceChanged opens the front camera and flipped by each swap. onPictureTaken
     * rotates by 90 when it is 1 and by -90 when it is 0.
     */
    int cameraFacing = 0;

    @OnClick({R.id.takePhoto, R.id.backBtn, R.id.cameraSwap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takePhoto:
                // Taps are ignored until a camera is open. takePicture stops the preview, and
                // showError restarts it when the presenter reports a failure.
                if (camera == null) {
                    break;
                }
                showLoadingMessage("采集中");
                //点击拍照
                camera.takePicture(null, null, pictureCallback);
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.cameraSwap:
                if (camera != null) {
                    if (cameraFacing == 0) {
                        // The current camera must be released before another is opened, because a
                        // camera can be held by only one client at a time.
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        cameraFacing = 1;
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        int cameraCount = Camera.getNumberOfCameras();
                        int cameraId = 0;
                        // The loop scans every camera and keeps the last index with the wanted
                        // facing. If none matches, it falls back to index 0.
                        for (int i = 0; i < cameraCount; i++) {
                            Camera.getCameraInfo(i, cameraInfo);
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                cameraId = i;
                            }
                        }
                        camera = Camera.open(cameraId);
                        try {
                            camera.setPreviewDisplay(surfaceHolder);
                            // The fixed 90-degree turn treats the screen as portrait.
                            camera.setDisplayOrientation(90);
                            configureCamera(screenWidth, screenHeight);
                            camera.startPreview();
                            camera.autoFocus(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (cameraFacing == 1) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        cameraFacing = 0;
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        int cameraCount = Camera.getNumberOfCameras();
                        int cameraId = 0;
                        for (int i = 0; i < cameraCount; i++) {
                            Camera.getCameraInfo(i, cameraInfo);
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                cameraId = i;
                            }
                        }
                        camera = Camera.open(cameraId);
                        try {
                            camera.setPreviewDisplay(surfaceHolder);
                            camera.setDisplayOrientation(90);
                            configureCamera(screenWidth, screenHeight);
                            camera.startPreview();
                            camera.autoFocus(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The camera is opened only when none is open, so repeated size changes don't reopen it.
        // It always starts on the front-facing camera, or on index 0 if there is none.
        if (camera == null) {
            cameraFacing = 0;
            //打开摄像头
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraCount = Camera.getNumberOfCameras();
            int cameraId = 0;
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            try {
                //设置预览画面
                surfaceHolder = holder;
                camera.setPreviewDisplay(surfaceHolder);
                //控制图像的正确显示方向
                camera.setDisplayOrientation(90);
                configureCamera(screenWidth, screenHeight);
                camera.startPreview();
                //初次自动对焦
                camera.autoFocus(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera for other apps. The holder and view references are
        // cleared with it.
        camera.stopPreview();
        camera.release();
        camera = null;
        surfaceHolder = null;
        surface = null;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // If decoding fails, the null bitmap throws inside cropAndRotate, which the catch
                // turns into message 1002.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap rotaBitmap = cameraFacing == 1 ? cropAndRotate(bitmap, 90) : cropAndRotate(bitmap, -90);
                // The cropped bitmap is square, so scaling to 512x512 changes its size without
                // distorting it.
                Bitmap newBitmap = Bitmap.createScaledBitmap(rotaBitmap, 512, 512, true);

                File file = new File(photoPath);

                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    //设置保存参数，像素压缩
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);//将图片压缩到流中
                    bos.flush();//输出
                } finally {
                    // Closing in finally releases the file even when compress throws.
                    bos.close();//关闭
                }
                newBitmap.recycle();//回收bitmap空间
                handler.sendEmptyMessage(1001);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1002);
            }
        }
    };

    /**
     * Cuts a square whose side is the shorter dimension, then rotates it. For 1920x1080, t = 420
     * and the crop starts at x = 410, so it spans 410 to 1490, 10 pixels left of centre. On
     * OutOfMemoryError the source is returned unchanged. The source is recycled only when a
     * different bitmap comes back, since createBitmap may return the source itself.
     */
    public static Bitmap cropAndRotate(Bitmap src, int rotateAngle) {
        int w = src.getWidth();
        int h = src.getHeight();
        int t = w > h ? (w - h) / 2 : (h - w) / 2;

        Matrix m = new Matrix();
        m.postRotate(rotateAngle);
        Bitmap dest = null;
        try {
            if (w > h) {
                dest = Bitmap.createBitmap(src, t - 10, 0, src.getHeight(), src.getHeight(), m, true);
            } else {
                dest = Bitmap.createBitmap(src, 0, t - 10, src.getWidth(), src.getWidth(), m, true);
            }
        } catch (OutOfMemoryError e) {
            dest = null;
        }

        if (dest == null)
            dest = src;
        if (src != dest)
            src.recycle();
        return dest;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2003 && EasyPermissions.hasPermissions(PhotoCollect21Activity.this, permissions)) {
            setUpSurface();
        }
    }

    /**
     * Sets the preview size, autofocus mode and JPEG quality 60, then picks the picture size from
     * the screen shape. For 1920x1080, 1.78 - 1.33 = 0.45 > 0.2, so 16:9 is used; 1280x960 gives
     * 1.33 and uses 4:3. Any exception is printed and the camera keeps its earlier parameters.
     */
    public void configureCamera(int width, int height) {
        try {
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                params.setPreviewSize(pickPreviewSize(params).width, pickPreviewSize(params).height);
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                params.setPictureFormat(ImageFormat.JPEG);
                params.setJpegQuality(60);

                Camera.Size size = null;
                if (isAspectRatio(Math.max(width, height), Math.min(width, height), 1.33f)) {
                    size = pickPictureSize(params, 4 / 3f);
                } else {
                    size = pickPictureSize(params, 16 / 9f);
                }
                params.setPictureSize(size.width, size.height);
                camera.setParameters(params);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the widest supported preview size no wider than 2000 pixels. If none fits, the first
     * listed size is used.
     */
    private Camera.Size pickPreviewSize(Camera.Parameters params) throws Exception {
        Camera.Size ret = null;
        List<Camera.Size> sizeList = params.getSupportedPreviewSizes();
        for (Camera.Size s : sizeList) {
            if (s.width <= 2000 && ((ret == null) || (s.width > ret.width))) {
                ret = s;
            }
        }
        if (ret == null) {
            ret = sizeList.get(0);
        }
        return ret;
    }

    private Camera.Size pickPictureSize(Camera.Parameters params, float aspectRatio) throws Exception {
        Camera.Size ret = null;
        List<Camera.Size> sizeList = params.getSupportedPictureSizes();
        for (Camera.Size s : sizeList) {
            // The ratio must match exactly as floats. 1920/1080f matches 16/9f because both
            // divisions round the same exact quotient. If no size matches, the first listed size
            // is used.
            if ((s.width / (float) s.height == aspectRatio) &&
                    s.width <= 2000 && s.height <= 2000) {
                if ((ret == null) || (s.width > ret.width)) {
                    ret = s;
                }
            }
        }
        if (ret == null) {
            ret = sizeList.get(0);
        }
        return ret;
    }

    private boolean isAspectRatio(int w, int h, float ratio) {
        // The tolerance is an absolute 0.2 on long side divided by short side.
        return Math.abs((float) w / (float) h - ratio) <= 0.2;
    }


}
