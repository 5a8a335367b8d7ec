/*
 * Draws a green, 5-pixel, anti-aliased outline along the four edges of the view, using the size
 * saved in onSizeChanged.
 */
package com.dd2007.app.zhihuixiaoqu.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class FocusBoxView extends View {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;

    public FocusBoxView(Context context) {
        super(context);
        initPaint();
    }


    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so that onDraw can reach the far edges without querying the view.
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Each line's stroke is centred on the view's edge, so roughly half of it lies outside the
     * canvas and the visible border is thinner than 5 pixels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);
    }
}
