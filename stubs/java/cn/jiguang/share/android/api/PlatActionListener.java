/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.android.api.PlatActionListener), written from the
 * app's calls (onComplete, onError with the error code as third argument, onCancel).
 */
package cn.jiguang.share.android.api;

import java.util.HashMap;

public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
