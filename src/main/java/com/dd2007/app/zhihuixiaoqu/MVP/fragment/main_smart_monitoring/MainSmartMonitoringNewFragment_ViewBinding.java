/*
 * Finds the camera fragment's recycler view and refresh layout in its inflated layout and stores
 * them in its fields. unbind clears those fields, and calling unbind a second time throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_monitoring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSmartMonitoringNewFragment_ViewBinding implements Unbinder {
    private MainSmartMonitoringNewFragment target;

    @UiThread
    public MainSmartMonitoringNewFragment_ViewBinding(MainSmartMonitoringNewFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field when the id is absent from the layout or the
        // view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSmartMonitoringNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that a repeated unbind call hits the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefresh = null;
    }
}
