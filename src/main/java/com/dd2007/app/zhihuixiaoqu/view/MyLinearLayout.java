/*
 * A LinearLayout that, on KitKat and later, records the left, top and right system-window insets
 * and applies only the bottom one itself.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    /**
     * Filled as left, top, right; index 3 is never written, and before KitKat all four stay 0.
     * getInsets returns this same array, so callers see later updates.
     */
    private int[] insets = new int[4];

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int[] getInsets() {
        return this.insets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect rect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = rect.left;
            this.insets[1] = rect.top;
            this.insets[2] = rect.right;
            rect.left = 0;
            rect.top = 0;
            rect.right = 0;
        }

        return super.fitSystemWindows(rect);
    }
}
