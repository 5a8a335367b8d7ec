/*
 * Static state shared by the camera code; switchCamera keeps rearCamera in step with the open
 * camera.
 */
package com.dd2007.app.zhihuixiaoqu.view.camera;

public class CameraState {
    /**
     * 默认是后置摄像头
     */
    public static boolean rearCamera = true;
    public static byte[] buffer = null;
    public static int frameSize = 0;
}
