package com.dd2007.app.zhihuixiaoqu.view;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * Load-more footer of the store goods list: a loading row, a tap-to-retry row and a
 * no-more-goods row, one shown at a time.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
