package app.call;

/**
 * 摄像头朝向
 */
public class CameraFacing {
    /**
     * 前置摄像头
     */
    public static final int FRONT = 1;
}
