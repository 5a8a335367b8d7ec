// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshHeader), written from the app's calls:
// the view shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /**
     * The refresh has started (height = the header's height).
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * The refresh has finished; returns how long (ms) the finished state stays visible.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
