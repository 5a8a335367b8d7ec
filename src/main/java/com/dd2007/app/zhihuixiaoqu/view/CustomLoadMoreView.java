package com.dd2007.app.zhihuixiaoqu.view;

/**
 * Load-more footer of the shop goods lists: the same rows as the store goods list's footer
 * (loading, tap-to-retry, no more goods), one shown at a time.
 */
public class CustomLoadMoreView extends LoadMoreView {
}
