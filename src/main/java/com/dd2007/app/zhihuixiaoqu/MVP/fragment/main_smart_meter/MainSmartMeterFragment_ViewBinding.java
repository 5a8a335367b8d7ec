/*
 * Connects MainSmartMeterFragment to its inflated layout. The constructor looks up every bound
 * view by id and stores it in the fragment's field. It also routes five clickable views to
 * onViewClicked. unbind reverses this by clearing the fragment's fields and the listeners. It is
 * the Unbinder the fragment keeps from ButterKnife.bind and calls in onDestroyView, and it may run
 * only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.view.ElectricityMeterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSmartMeterFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind sees null and throws.
     */
    private MainSmartMeterFragment target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View viewElectricMeters;

    private View viewPayRank;

    private View viewWaterMeters;

    private View viewPay;

    private View viewEmployRank;

    @UiThread
    public MainSmartMeterFragment_ViewBinding(final MainSmartMeterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source has no view with the id or the view has
        // another type, naming the field in the message, so a layout mismatch surfaces at bind
        // time.
        target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
        target.mViewMeter = Utils.findRequiredViewAsType(source, R.id.m_view_meter, "field 'mViewMeter'", ElectricityMeterView.class);
        target.llElectricHome = Utils.findRequiredViewAsType(source, R.id.ll_electric_home, "field 'llElectricHome'", LinearLayout.class);
        target.tvElectricTime = Utils.findRequiredViewAsType(source, R.id.tv_electric_time, "field 'tvElectricTime'", TextView.class);
        View view;
        // The meter-count views are both a field and a click target, so each is looked up once,
        // cast to TextView and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_electric_meters, "field 'tvElectricMeters' and method 'onViewClicked'");
        target.tvElectricMeters = Utils.castView(view, R.id.tv_electric_meters, "field 'tvElectricMeters'", TextView.class);
        viewElectricMeters = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
        // re-enable runs, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
        target.tvElectricThebalance = Utils.findRequiredViewAsType(source, R.id.tv_electric_thebalance, "field 'tvElectricThebalance'", TextView.class);
        target.tvElectricToday = Utils.findRequiredViewAsType(source, R.id.tv_electric_today, "field 'tvElectricToday'", TextView.class);
        target.tvElectricMonth = Utils.findRequiredViewAsType(source, R.id.tv_electric_month, "field 'tvElectricMonth'", TextView.class);
        target.llWaterHome = Utils.findRequiredViewAsType(source, R.id.ll_water_home, "field 'llWaterHome'", LinearLayout.class);
        target.tvWaterTime = Utils.findRequiredViewAsType(source, R.id.tv_water_time, "field 'tvWaterTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_water_meters, "field 'tvWaterMeters' and method 'onViewClicked'");
        target.tvWaterMeters = Utils.castView(view, R.id.tv_water_meters, "field 'tvWaterMeters'", TextView.class);
        viewWaterMeters = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWaterStatus = Utils.findRequiredViewAsType(source, R.id.tv_water_status, "field 'tvWaterStatus'", TextView.class);
        target.tvWaterThemargin = Utils.findRequiredViewAsType(source, R.id.tv_water_themargin, "field 'tvWaterThemargin'", TextView.class);
        target.tvWaterThebalance = Utils.findRequiredViewAsType(source, R.id.tv_water_thebalance, "field 'tvWaterThebalance'", TextView.class);
        target.tvWaterToday = Utils.findRequiredViewAsType(source, R.id.tv_water_today, "field 'tvWaterToday'", TextView.class);
        target.tvWaterMonth = Utils.findRequiredViewAsType(source, R.id.tv_water_month, "field 'tvWaterMonth'", TextView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.llBtnhome = Utils.findRequiredViewAsType(source, R.id.ll_btnhome, "field 'llBtnhome'", LinearLayout.class);
        // The ranking and pay views are only click targets and have no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_pay_rank, "method 'onViewClicked'");
        viewPayRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_employ_rank, "method 'onViewClicked'");
        viewEmployRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the fragment.
        MainSmartMeterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a repeated unbind throws.
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree it no longer uses.
        target.llEmptyData = null;
        target.mViewMeter = null;
        target.llElectricHome = null;
        target.tvElectricTime = null;
        target.tvElectricMeters = null;
        target.tvElectricStatus = null;
        target.tvElectricThebalance = null;
        target.tvElectricToday = null;
        target.tvElectricMonth = null;
        target.llWaterHome = null;
        target.tvWaterTime = null;
        target.tvWaterMeters = null;
        target.tvWaterStatus = null;
        target.tvWaterThemargin = null;
        target.tvWaterThebalance = null;
        target.tvWaterToday = null;
        target.tvWaterMonth = null;
        target.mSmartRefresh = null;
        target.llBtnhome = null;

        // Removing the listeners detaches objects that each hold a reference to the fragment.
        viewElectricMeters.setOnClickListener(null);
        viewElectricMeters = null;
        viewWaterMeters.setOnClickListener(null);
        viewWaterMeters = null;
        viewPayRank.setOnClickListener(null);
        viewPayRank = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewEmployRank.setOnClickListener(null);
        viewEmployRank = null;
    }
}
