/*
 * A WebView that forwards every scroll change to one optional listener, after the WebView has
 * handled it.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {

    private OnScrollChangedListener scrollCallBack;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollCallBack != null) {
            scrollCallBack.onScrollChanged(x, y, oldx, oldy);
        }
    }

    /**
     * Only one listener is kept; a new one replaces the old, and null stops the forwarding.
     */
    public void setScrollCallBack(OnScrollChangedListener scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public interface OnScrollChangedListener {
        public void onScrollChanged(int x, int y, int oldx, int oldy);
    }

}
