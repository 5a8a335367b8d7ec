/*
 * Gives every RecyclerView item the same fixed spacing on all four sides.
 */
package com.dd2007.app.zhihuixiaoqu.tools.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int right = 0;
    private int top = 0;
    private int left = 0;
    private int bottom = 0;

    /**
     * Arguments come in the order right, top, left, bottom, unlike Rect's left, top, right,
     * bottom; values are pixels.
     */
    public ItemSpacingDecoration(int right, int top, int left, int bottom) {
        this.right = right;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Set after super, which zeroes outRect, so these are the offsets that apply.
        outRect.top = top;
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
