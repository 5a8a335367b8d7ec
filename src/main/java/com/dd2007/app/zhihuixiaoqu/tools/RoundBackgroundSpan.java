/*
 * Text span that draws its characters on a rounded box in its own color and centers them
 * vertically in the line, using the same horizontal padding in getSize() and draw().
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;

    public RoundBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Adds 40 px: the box starts 6 px in, the text 20 px in, and the box ends 14 px past the
        // text, leaving a 6 px gap. A 60 px text takes 100 px.
        return (int) paint.measureText(text, start, end) + 40;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        int color = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x + 6, top + 5, (int) paint.measureText(text, start, end) + 34 + x, bottom - 5), 4f, 4f, paint);
        paint.setColor(textColor);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // v is the glyph center when the text is drawn on baseline y. For example, ascent -30,
        // descent 8 and y 100 give v 89; with top 60 and bottom 110 the center is 85, so the
        // baseline moves to 96.
        float v = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2.0f;//计算绘制文字时候的纵坐标
        float heightCenter = (bottom + top) / 2.0f;//高度的中心点
        // Draws the characters of the span, from start to end.
        canvas.drawText(text, start, end, x + 20, y - (v - heightCenter), paint);
        // Puts back the color read at the start, so the shared Paint is left as it was.
        paint.setColor(color);
    }
}
