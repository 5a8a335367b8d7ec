package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

/**
 * Posted when DownLoadService has finished a download, with the saved file's path.
 */
public class DownloadService {
    private boolean success;
    private String path;

    public DownloadService(boolean success, String path) {
        this.success = success;
        this.path = path;
    }
}
