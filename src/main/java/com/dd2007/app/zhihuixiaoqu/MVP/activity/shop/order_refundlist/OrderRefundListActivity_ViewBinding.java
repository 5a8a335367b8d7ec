/*
 * Binds and releases the activity's RecyclerView field for butterknife view injection. The
 * constructor looks the view up in the given source and fails if R.id.recyclerView is missing.
 * unbind clears the field and may be called only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class OrderRefundListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderRefundListActivity target;

    @UiThread
    public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderRefundListActivity target = this.target;
        // A second unbind fails here instead of touching a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared before super.unbind, so the base binding releases its own fields last.
        target.mRecyclerView = null;

        super.unbind();
    }
}
