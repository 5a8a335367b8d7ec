/*
 * Binds the fragment's list and totals-header views by id when the view is created, and sets all
 * five fields to null on unbind. Unlike the activity bindings, it implements Unbinder directly and
 * has no base class to call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dd2007.app.zhihuixiaoqu.R;

public class EmployRankFragment_ViewBinding implements Unbinder {
    private EmployRankFragment target;

    @UiThread
    public EmployRankFragment_ViewBinding(EmployRankFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvAllemployLeft = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_left, "field 'tvAllemployLeft'", TextView.class);
        target.tvAllemploySumDosage = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_sumDosage, "field 'tvAllemploySumDosage'", TextView.class);
        target.tvAllemploySumAmount = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_sumAmount, "field 'tvAllemploySumAmount'", TextView.class);
        target.tvAllemployHome = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_home, "field 'tvAllemployHome'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployRankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a second unbind hits the exception above. CallSuper
        // requires any override to call this method.
        this.target = null;

        target.recyclerView = null;
        target.tvAllemployLeft = null;
        target.tvAllemploySumDosage = null;
        target.tvAllemploySumAmount = null;
        target.tvAllemployHome = null;
    }
}
