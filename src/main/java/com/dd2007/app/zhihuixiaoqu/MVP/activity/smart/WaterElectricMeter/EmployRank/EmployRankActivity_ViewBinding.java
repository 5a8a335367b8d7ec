/*
 * Looks up the activity's tab bar and pager by id after the base class binds the shared screen
 * parts. On unbind it clears both before handing over to the base class.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.dd2007.app.zhihuixiaoqu.view.EnhanceTabLayout;

public class EmployRankActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmployRankActivity target;

    @UiThread
    public EmployRankActivity_ViewBinding(EmployRankActivity target, View source) {
        super(target,source);
        this.target = target;

        target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
        target.viewPagerMeter = Utils.findRequiredViewAsType(source, R.id.view_pager_meter, "field 'viewPagerMeter'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EmployRankActivity target = this.target;
        // A null target means unbind already ran, so a second call fails with
        // IllegalStateException rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEnhanceTabLayout = null;
        target.viewPagerMeter = null;

        super.unbind();
    }
}
