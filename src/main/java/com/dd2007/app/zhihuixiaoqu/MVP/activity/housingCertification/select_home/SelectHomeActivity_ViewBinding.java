/*
 * Connects SelectHomeActivity to its layout. The four RecyclerViews and the next TextView are
 * looked up by id in the source view and stored in the activity's fields, and a click on next is
 * routed to onViewClicked. unbind clears those fields and the listener, and it may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SelectHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectHomeActivity target;

    private View nextView;

    @UiThread
    public SelectHomeActivity_ViewBinding(final SelectHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.homeBuilding = Utils.findRequiredViewAsType(source, R.id.homeBuilding, "field 'homeBuilding'", RecyclerView.class);
        target.homeUnit = Utils.findRequiredViewAsType(source, R.id.homeUnit, "field 'homeUnit'", RecyclerView.class);
        target.homeFloor = Utils.findRequiredViewAsType(source, R.id.homeFloor, "field 'homeFloor'", RecyclerView.class);
        target.homeNumber = Utils.findRequiredViewAsType(source, R.id.homeNumber, "field 'homeNumber'", RecyclerView.class);
        // next is first found as a plain View and cast afterwards, because the same View is kept
        // in nextView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        nextView = view;
        // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectHomeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.homeBuilding = null;
        target.homeUnit = null;
        target.homeFloor = null;
        target.homeNumber = null;
        target.next = null;
        nextView.setOnClickListener(null);
        nextView = null;
        super.unbind();
    }
}
