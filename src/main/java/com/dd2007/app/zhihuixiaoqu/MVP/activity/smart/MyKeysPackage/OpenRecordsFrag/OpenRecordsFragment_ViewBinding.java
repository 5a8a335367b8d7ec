package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * Binds the fragment's recyclerView field to the view with id recyclerView in source, and unbind
 * sets the field to null again. unbind works once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
public class OpenRecordsFragment_ViewBinding implements Unbinder {
    private OpenRecordsFragment target;

    @UiThread
    public OpenRecordsFragment_ViewBinding(OpenRecordsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenRecordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
    }
}
