package com.dd2007.app.zhihuixiaoqu.tools.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list laid out at its full height inside a scrolling parent. The list measures all its
 * rows (wrap_content) and leaves vertical scrolling to the parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
