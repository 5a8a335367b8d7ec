/*
 * Wraps one android.hardware.Camera for a custom camera screen through a lazily created shared
 * instance. openCamera opens camera id 0 on the caller's SurfaceHolder and must run before
 * startPreview, which picks the preview and JPEG picture sizes and then starts the preview.
 * switchCamera toggles between ids 0 and 1 and copies the choice into CameraState.rearCamera.
 * Zoom, focus-area and autofocus calls then tune the open camera, and release frees it. While no
 * camera is held, mCamera is null and every public method except openCamera and changeZoom returns
 * without acting.
 */
package com.dd2007.app.zhihuixiaoqu.view.camera;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraManager {
    private static CameraManager instance;
    private Camera mCamera;
    /**
     * Either 0 or 1; switchCamera reads it to decide which id to open next.
     */
    private int mCameraId;

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public void openCamera(SurfaceHolder holder, Camera.AutoFocusCallback autoFocusCallback, int orientation) {
        try {
            // Opening always starts from id 0, so a later switchCamera goes to id 1.
            mCameraId = 0;
            mCamera = Camera.open(mCameraId);
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(orientation);
            // Autofocus failures are caught on their own, so the camera stays open and attached
            // even if focusing cannot start.
            try {
                mCamera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // A failure to open or attach releases whatever was acquired and leaves mCamera null,
            // so the other methods skip their work.
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
        }
    }

    /**
     * 开启预览
     */
    public void startPreview(int width, int height) {
        // Needs a camera from openCamera, and width and height may come in either order.
        // Exceptions, including those from the size choosers, are only printed, and this call then
        // does not start the preview.
        try {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                Camera.Size psize = choosePreviewSize(parameters);
                parameters.setPreviewSize(psize.width, psize.height);//预览大小
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.setJpegQuality(80);
                Camera.Size pictureSize;
                // The long side is divided by the short side, so orientation does not matter.
                // 1440x1080 gives 1.333 and picks 4:3 pictures; 1920x1080 gives 1.778, which is
                // 0.448 away from 1.33, and picks 16:9.
                if (isAspectRatio(Math.max(width, height), Math.min(width, height), 1.33f)) {
                    pictureSize = choosePictureSize(parameters, 4 / 3f);
                } else {
                    pictureSize = choosePictureSize(parameters, 16 / 9f);
                }
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
                mCamera.setParameters(parameters);
                mCamera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when width/height is within 0.2 of standard, bounds included. With 1.33, ratios from
     * 1.13 to 1.53 pass, so a 3:2 area (1.5) also counts.
     */
    private boolean isAspectRatio(int width, int height, float standard) {
        float f = (float) width / height;
        double delta = 0.2;
        if (Math.abs(f - standard) <= delta)
            return true;
        return false;
    }

    /**
     * Does nothing unless a camera is open. The held camera is stopped and released before the
     * other id is opened. The new camera is attached to the same holder, configured by
     * startPreview and told to autofocus. The id and CameraState.rearCamera change only after a
     * successful open.
     */
    public void switchCamera(SurfaceHolder holder, Camera.AutoFocusCallback autoFocusCallback, int displayOrientation, int width, int height) {
        if (mCamera != null) {
            if (mCameraId == 0) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
                try {
                    // If id 1 cannot be opened, openCamera and startPreview bring id 0 back so the
                    // screen keeps a preview.
                    mCamera = Camera.open(1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    openCamera(holder, autoFocusCallback, displayOrientation);
                    startPreview(width, height);
                    return;
                }
                try {
                    mCamera.setPreviewDisplay(holder);
                    mCamera.setDisplayOrientation(displayOrientation);
                    startPreview(width, height);
                    mCamera.autoFocus(autoFocusCallback);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                // Runs outside the try, so the preview starts even when attaching or autofocus
                // threw.
                mCamera.startPreview();
                mCameraId = 1;
                CameraState.rearCamera = false;
            } else if (mCameraId == 1) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
                try {
                    mCamera = Camera.open(0);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    mCamera.setPreviewDisplay(holder);
                    mCamera.setDisplayOrientation(displayOrientation);
                    startPreview(width, height);
                    mCamera.autoFocus(autoFocusCallback);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                mCamera.startPreview();
                mCameraId = 0;
                CameraState.rearCamera = true;
            }
        }

    }

    /**
     * Moves the zoom by a relative step clamped to 0..getMaxZoom(). A step of 5 from 28 with a
     * maximum of 30 ends at 30; a step of -5 from 2 ends at 0.
     */
    public void changeZoom(int zoom) {
        Camera.Parameters params = mCamera.getParameters();
        int curZoomValue = params.getZoom() + zoom;
        curZoomValue = curZoomValue >= 0 ? curZoomValue : 0;
        curZoomValue = curZoomValue <= params.getMaxZoom() ? curZoomValue : params.getMaxZoom();
        params.setZoom(curZoomValue);
        mCamera.setParameters(params);
    }

    /**
     * The point is in the camera's focus-area coordinates, -1000..1000 on both axes. Returns false
     * when no camera is open, the parameters cannot be read, the device supports no focus areas,
     * or setParameters rejects the area.
     */
    public boolean setFocusArea(Point point) {
        if (mCamera == null) return false;
        Camera.Parameters parameters;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (parameters.getMaxNumFocusAreas() <= 0) {
            return false;
        }

        List<Camera.Area> areas = new ArrayList<>();
        // A 600-unit square is centred on the point and clipped to the range. For example, (900,
        // -900) gives left 600, top -1000, right 1000, bottom -600.
        int left = point.x - 300;
        int top = point.y - 300;
        int right = point.x + 300;
        int bottom = point.y + 300;

        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;

        areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        parameters.setFocusAreas(areas);
        try {
            mCamera.setParameters(parameters);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 自动聚焦
     */
    public void autoFocus(Camera.AutoFocusCallback callback) {
        try {
            if (mCamera != null)
                mCamera.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (mCamera != null)
            mCamera.stopPreview();
    }

    /**
     * 释放
     */
    public void release() {
        // Stops the preview before releasing and nulls the field so later calls become no-ops.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Returns the widest supported picture size whose width/height equals degree as a float,
     * skipping sizes with a side over 2000. For 4:3 with 2592x1944, 1600x1200 and 1280x960
     * supported, 1600x1200 wins. When nothing matches, the first supported size is used.
     */
    private Camera.Size choosePictureSize(Camera.Parameters parameters, float degree) throws Exception {
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();

        Camera.Size result = null;
        for (Camera.Size size : sizes) {
            if ((float) size.width / size.height == degree) {
                if (size.width > 2000 || size.height > 2000) {
                    continue;
                }

                if (result == null) {
                    result = size;
                } else if (size.width > result.width) {
                    result = size;
                }
            }
        }
        if (result == null)
            return sizes.get(0);
        else
            return result;

    }

    /**
     * Picks the widest supported preview size no wider than 2000 pixels, ignoring aspect ratio. If
     * every size is wider, the first listed one is returned.
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) throws Exception {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size result = null;
        for (Camera.Size size : sizes) {
            if (size.width > 2000) {
                continue;
            }
            if (result == null) {
                result = size;
            } else if (size.width > result.width) {
                result = size;
            }
        }
        if (result == null)
            return sizes.get(0);
        return result;
    }
}
