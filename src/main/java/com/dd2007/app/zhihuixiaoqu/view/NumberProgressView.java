/*
 * Draws a horizontal progress bar as two line segments across the vertical middle of the view.
 * onMeasure records the width and the centre line. setProgress stores a percentage and requests a
 * redraw. onDraw paints the done part in the progress colour and the rest in the background
 * colour, each 3 dp thick.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

public class NumberProgressView extends View {
    private Context context;
    private int progress;

    /**
     * In dp, converted to pixels for both paints' stroke width.
     */
    private int strokeWidth = 3;
    private int padding = 20;
    private int progressColor = 0xff67aae4;
    private int backgroundColor = 0xffaaaaaa;
    private int accentColor = 0xffff0077;

    private int lineY;
    private int progressWidth;
    private int measuredWidth;
    private float previousLineY;


    private Paint progressPaint = new Paint();
    private Paint backgroundPaint = new Paint();

    public NumberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressView);
        // When the attribute is absent the colour is white, replacing the field's initial value.
        progressColor = typedArray.getColor(R.styleable.NumberProgressView_progressColor, Color.WHITE);
        typedArray.recycle();
        initPaints();
    }

    //初始化进度画笔和背景画笔
    private void initPaints() {
        int strokeWidthPx = AndroidUtils.dpToPx(context, strokeWidth);
        AndroidUtils.spToPx(context, padding);

        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidthPx);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidthPx);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //当前进度占总进度的比例*进度宽度
        float progressX = ((float) progress / 100) * progressWidth;
        canvas.drawLine(0, lineY, progressX, lineY, progressPaint);
        // The background segment starts where the progress ends, so together the two span the full
        // width.
        canvas.drawLine(progressX, lineY, measuredWidth, lineY, backgroundPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getWidthAndHeight();
    }

    private void getWidthAndHeight() {
        previousLineY = lineY;
        int measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();

        //进度条画在控件的垂直中线上
        lineY = measuredHeight / 2;
        // The bar spans the whole measured width, with no padding taken off.
        progressWidth = measuredWidth;
    }

    public void setProgress(int progress) {
        // invalidate schedules onDraw with the new value; no remeasure is needed.
        this.progress = progress;
        invalidate();
    }

}
