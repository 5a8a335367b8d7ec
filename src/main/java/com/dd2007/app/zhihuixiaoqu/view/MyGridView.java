/*
 * A GridView that measures tall enough to show every row, for use where an outer container does
 * the scrolling.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
 
        public MyGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
 
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
 
            // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's 30-bit size field, so AT_MOST with it
            // leaves the height effectively unbounded and every row is measured.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
 
        }
 
    }
