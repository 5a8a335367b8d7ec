/*
 * Binds MainSmartFragment's three view fields from its inflated layout and clears them again on
 * unbind; the constructor throws if an id is missing from the layout or a view has the wrong type.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MainSmartFragment_ViewBinding implements Unbinder {
    private MainSmartFragment target;

    @UiThread
    public MainSmartFragment_ViewBinding(MainSmartFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception raised when the view is absent.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_hw, "field 'tabLayout'", TabLayout.class);
        target.viewPagerMainHw = Utils.findRequiredViewAsType(source, R.id.view_pager_main_hw, "field 'viewPagerMainHw'", ViewPager.class);
        target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSmartFragment target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views so the fragment holds no references to a destroyed
        // layout.
        target.tabLayout = null;
        target.viewPagerMainHw = null;
        target.mSysStatusBar = null;
    }
}
