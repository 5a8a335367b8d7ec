/*
 * Binds NewMainHomeFragment's fields to views found by id under the given root view, using
 * ButterKnife. It also wires three clickable views to the fragment's onClick through debouncing
 * listeners. The constructor must run once, when the fragment's view exists. unbind must run once
 * afterwards: it clears every bound field and removes the three listeners, and a second call
 * throws. The binder keeps the three clickable views only so that unbind can detach their
 * listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class NewMainHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private NewMainHomeFragment target;

    /**
     * These three views are kept only so unbind can remove the listeners set on them.
     */
    private View rlLoginHouseView;
    private View ivScanView;
    private View ivSearchView;

    @UiThread
    public NewMainHomeFragment_ViewBinding(final NewMainHomeFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from source or the view has another type.
        // The quoted string names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'bottomBanner'", Banner.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.type_recyclerview, "field 'typeRecyclerview'", RecyclerView.class);
        target.tvLoginHouse = Utils.findRequiredViewAsType(source, R.id.tv_login_house, "field 'tvLoginHouse'", TextView.class);
        // Fetched as a plain View first so the same instance can be cast into the field and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.rl_login_house, "field 'mRlLoginHouse' and method 'onClick'");
        // The layout must have a FrameLayout with this id, or the cast fails.
        target.mRlLoginHouse = Utils.castView(view, R.id.rl_login_house, "field 'mRlLoginHouse'", FrameLayout.class);
        rlLoginHouseView = view;
        // The debouncing listener drops rapid repeat clicks. All three clickable views call the
        // same target.onClick, which has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlHomeContent'", LinearLayout.class);
        // Bound as a plain View with no type cast.
        target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
        // The local variable is reused for each clickable view, so its value is saved into
        // ivScanView before it is reassigned.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", FrameLayout.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", FrameLayout.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining fields are lookups only, with no listeners.
        target.textBannerView = Utils.findRequiredViewAsType(source, R.id.news_banner, "field 'textBannerView'", TextBannerView.class);
        target.activityModule = Utils.findRequiredViewAsType(source, R.id.activityModule, "field 'activityModule'", RecyclerView.class);
        target.shopsClassification = Utils.findRequiredViewAsType(source, R.id.shopsClassification, "field 'shopsClassification'", SlidingTabLayout.class);
        target.shopsViewPage = Utils.findRequiredViewAsType(source, R.id.shopsViewPage, "field 'shopsViewPage'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMainHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeat call hits the check above instead of
        // running twice.
        this.target = null;

        // Nulling every field lets the fragment stop holding views after its view is gone.
        target.banner = null;
        target.bottomBanner = null;
        target.llTitle = null;
        target.typeRecyclerview = null;
        target.tvLoginHouse = null;
        target.mRlLoginHouse = null;
        target.mLlHomeContent = null;
        target.mSysStatusBar = null;
        target.mIvScan = null;
        target.mIvSearch = null;
        target.textBannerView = null;
        target.activityModule = null;
        target.shopsClassification = null;
        target.shopsViewPage = null;
        target.appBarLayout = null;
        target.coordinatorLayout = null;

        // The anonymous listeners hold a reference to target, so they are removed as well as the
        // fields being nulled.
        rlLoginHouseView.setOnClickListener(null);
        rlLoginHouseView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
