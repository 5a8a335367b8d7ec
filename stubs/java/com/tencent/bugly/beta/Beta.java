// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta, crashreport_upgrade 1.3.x),
// written from the app's one call: hot-fix patches are a device service and are not rebuilt here
// (see Bugly.java for why the served classes can't load).
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker(Object applicationLike) {
    }
}
