/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views found by id under
 * source, and nulls them again on unbind. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or of the wrong type, and puts the field name in the message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListNewFragment_ViewBinding implements Unbinder {
    private OrderListNewFragment target;

    @UiThread
    public OrderListNewFragment_ViewBinding(OrderListNewFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh,"field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListNewFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call fails this check
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
