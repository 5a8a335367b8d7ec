/*
 * Item decoration for a RecyclerView grid that places each item by its adapter position modulo
 * spanCount. The first column gets spacing on its right, the last column gets it on its left, and
 * middle columns get half on each side. Every item gets bottomSpacing below it. With spanCount 3
 * and spacing 12 the left/right pairs are (0,12), (6,6) and (12,0), so every gap between
 * neighbours is 18 px.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridLayoutManager 每行 spanCount 个时的间距设置
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = GridSpacingDecoration.class.getSimpleName();

    private int spacing;
    private int bottomSpacing;
    private int spanCount;

    public GridSpacingDecoration(int spacing, int bottomSpacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }

    public GridSpacingDecoration(int spacing, int spanCount) {
        this(spacing, 0, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // spanCount must be above zero, and every item is assumed to take exactly one span.
        if (parent.getChildAdapterPosition(view) % spanCount == 0) {//第一个
            outRect.left = 0;
            outRect.right = spacing;
        } else if (parent.getChildAdapterPosition(view) % spanCount == spanCount - 1) {//最后一个
            outRect.left = spacing;
            outRect.right = 0;
        } else {//其余的
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
        outRect.bottom = bottomSpacing;
    }
}
