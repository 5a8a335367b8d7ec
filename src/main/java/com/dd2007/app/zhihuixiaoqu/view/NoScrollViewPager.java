/*
 * A ViewPager whose swipe paging stays off until setScanScroll(true) is called.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private  boolean scanScroll = false;

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // With scanScroll false, && skips the super call, so touches are neither intercepted nor
        // consumed and go to other views. Paging by code still works.
        return  scanScroll && super.onInterceptTouchEvent(paramMotionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        return this.scanScroll && super.onTouchEvent( paramMotionEvent);
    }

}
