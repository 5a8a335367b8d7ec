/*
 * Item decoration for a three-column RecyclerView that sets horizontal offsets by each item's
 * adapter position modulo 3. Spacing is given in dp and converted with the stored context's
 * density. Outer columns get twice the spacing on their inner side and the middle column gets it
 * on both sides, so every gap is three times the spacing. No vertical offset is set.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 支持格式：一行三个
 * <p>
 * Recycler每行三个，增加间距
 */

public class ThreeColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = ThreeColumnSpacingDecoration.class.getSimpleName();

    private float spacing;
    private Context context;

    public ThreeColumnSpacingDecoration(int spacing, Context context) {
        this.spacing = spacing;
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) % 3 == 0) {//第一个
            outRect.left = 0;
            outRect.right = dpToPxInt(spacing * 2, context);
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {//最后一个
            outRect.left = dpToPxInt(spacing * 2, context);
            outRect.right = 0;
        } else {//其余的
            outRect.left = dpToPxInt(spacing, context);
            outRect.right = dpToPxInt(spacing, context);
        }
    }

    //dp转px
    public int dpToPxInt(float pxValue, Context context) {
        // Multiplies by density and truncates without rounding; e.g. spacing 3 doubled at density
        // 2.75 gives 16.5, stored as 16 px.
        return (int) (pxValue * context.getResources().getDisplayMetrics().density);
    }
}
