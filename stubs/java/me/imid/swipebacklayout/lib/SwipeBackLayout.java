// Stand-in for SwipeBackLayout 1.x (me.imid.swipebacklayout.lib.SwipeBackLayout), written from the app's
// calls: the app only creates it and switches the edge-swipe gesture on or off. This stand-in is a plain
// FrameLayout that keeps that switch; it performs no swipe-back.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }
}
