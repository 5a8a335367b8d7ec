/*
 * Binds and releases the activity's tab layout and view pager through ButterKnife: the constructor
 * looks up both required views in source after the base bindings, and unbind clears them before
 * the base release.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class VieBuyingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VieBuyingActivity target;

    @UiThread
    public VieBuyingActivity_ViewBinding(VieBuyingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.viebuyingTablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vie_buying_tablayout, "field 'viebuyingTablayout'", TabLayout.class);
        target.viebuying_viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vie_buying_viewPager, "field 'viebuying_viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VieBuyingActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the bindings as released before the fields are nulled.
        this.target = null;

        target.viebuyingTablayout = null;
        target.viebuying_viewPager = null;

        super.unbind();
    }
}
