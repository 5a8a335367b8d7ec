/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.android.api.Platform), written from the app's
 * calls: the share target passed back to PlatActionListener.
 */
package cn.jiguang.share.android.api;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
