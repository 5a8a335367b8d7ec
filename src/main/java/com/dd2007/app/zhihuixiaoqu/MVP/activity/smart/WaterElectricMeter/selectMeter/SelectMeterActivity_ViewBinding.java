/*
 * Binds the RecyclerView field of SelectMeterActivity on top of the base class bindings, and
 * undoes that binding in unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SelectMeterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectMeterActivity target;

    @UiThread
    public SelectMeterActivity_ViewBinding(SelectMeterActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception if the layout has no recyclerView id or
        // that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectMeterActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
