/*
 * Binds the one RecyclerView from the given root view into ElectricMetersActivity and clears it
 * again on unbind, after which the base binding is released.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ElectricMetersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ElectricMetersActivity activity;

    @UiThread
    public ElectricMetersActivity_ViewBinding(ElectricMetersActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // Throws IllegalStateException if the layout has no RecyclerView with this id.
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ElectricMetersActivity activity = this.activity;
        // Unbinding twice throws, because the first call nulls this.activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.recyclerView = null;
        super.unbind();
    }
}
