/*
 * Base for popups that cover the whole window: a subclass passes its layout id to inflateLayout
 * and then looks up views in contentView. The popup is match-parent in both directions, focusable,
 * and resizes for the soft keyboard. It sits on a black backdrop with alpha 0x4c out of 0xff.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    public Context context;

    public View contentView;

    public BasePopupWindow(final Context context){
        super(context);
        this.context = context;
    }

    /**
     * The context must be an Activity because of the cast below; any other context throws a
     * ClassCastException.
     */
    public void inflateLayout(int resId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ((Activity) context).getWindowManager().getDefaultDisplay();
        getStatusBarHeight(context);
        getScreenHeight(context);
        dpToPx(context, 84);

        contentView = inflater.inflate(resId, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0x4c000000));
    }


    /**
     * 初始化控件，子类在inflateLayout之后自己调用
     */
    public void initView() {
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns its pixel size, or 0 when
     * the resource is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Display height in pixels, as reported by Display.getSize.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        wm.getDefaultDisplay().getSize(outPoint);

        return outPoint.y;

    }
    /**
     * Adds 0.5 so that truncating the result to int rounds to the nearest pixel. For example, 84
     * dp at density 2.625 is 220.5, plus 0.5 gives 221.0, which truncates to 221.
     */
    public static float dpToPx(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
