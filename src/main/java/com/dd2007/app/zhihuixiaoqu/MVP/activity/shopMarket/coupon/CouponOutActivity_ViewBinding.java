/*
 * Binds CouponOutActivity's list and its tv_coupon_out text view as plain fields, with no click
 * listener, and clears both on unbind. Both ids must exist in the inflated layout, since
 * findRequiredViewAsType throws when one is missing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CouponOutActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CouponOutActivity target;

    @UiThread
    public CouponOutActivity_ViewBinding(final CouponOutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvUsableCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_usable_coupon, "field 'rvUsableCoupon'", RecyclerView.class);
        target.tvCouponOut = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_out, "field 'tvCouponOut'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponOutActivity target = this.target;
        // Calling unbind twice fails here rather than clearing a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvUsableCoupon = null;
        target.tvCouponOut = null;

        // Runs after this class's fields are cleared, so the base binding is released last.
        super.unbind();
    }
}
