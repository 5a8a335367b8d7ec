/*
 * Connects the activity's list field to the recyclerView view in the layout and clears it again on
 * unbind. The base class binds and unbinds the shared screen parts.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class EmployDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmployDetailActivity target;

    @UiThread
    public EmployDetailActivity_ViewBinding(EmployDetailActivity target, View source) {
        super(target,source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EmployDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes a second unbind hit the exception above instead of
        // clearing twice.
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
