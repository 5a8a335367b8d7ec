/*
 * Binds the activity's TabLayout and ViewPager for butterknife view injection; the constructor
 * fails if either id is missing from the layout. unbind clears both fields before the base binding
 * releases its own. A second call throws IllegalStateException.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class OrderTypeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderTypeNewActivity target;

    @UiThread
    public OrderTypeNewActivity_ViewBinding(OrderTypeNewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderTypeNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
