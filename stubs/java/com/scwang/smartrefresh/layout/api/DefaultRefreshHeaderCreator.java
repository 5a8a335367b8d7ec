// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator), written from the app's
// calls: makes the header of every SmartRefreshLayout that declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
