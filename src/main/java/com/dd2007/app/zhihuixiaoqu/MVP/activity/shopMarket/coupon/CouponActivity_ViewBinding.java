/*
 * Binds CouponActivity's list view and wires the tv_coupon_out click to onViewClicked, then undoes
 * both on unbind. The clicked view is kept in tvCouponOutView only so unbind can remove its
 * listener.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CouponActivity target;
    private View tvCouponOutView;

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout, so
        // rv_usable_coupon must be present.
        target.rvUsableCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_usable_coupon, "field 'rvUsableCoupon'", RecyclerView.class);
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_coupon_out, "method 'onViewClicked'");
        tvCouponOutView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // Calling unbind twice fails here instead of clearing a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvUsableCoupon = null;

        // Removing the listener drops its reference to the activity, so the view no longer calls
        // into a released target.
        tvCouponOutView.setOnClickListener(null);
        tvCouponOutView = null;

        super.unbind();
    }
}
