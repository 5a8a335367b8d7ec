/*
 * Butter Knife binding for MeterChargeElectricFragment. The constructor finds five views by id and
 * assigns them to the fragment's fields. It then attaches debounced click listeners to the meter
 * selector and the pay button, and both listeners call onViewClicked, which tells them apart by
 * view id. unbind undoes all of this.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MeterChargeElectricFragment_ViewBinding implements Unbinder {
  private MeterChargeElectricFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View viewSelectElectricMeter;

  private View viewPay;

  @UiThread
  public MeterChargeElectricFragment_ViewBinding(final MeterChargeElectricFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvElectricCode = Utils.findRequiredViewAsType(source, R.id.tv_electric_code, "field 'tvElectricCode'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvElectricDeviceBalance = Utils.findRequiredViewAsType(source, R.id.tv_electric_deviceBalance, "field 'tvElectricDeviceBalance'", TextView.class);
    target.ivGometers = Utils.findRequiredViewAsType(source, R.id.iv_gometers, "field 'ivGometers'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_electric_meter, "method 'onViewClicked'");
    viewSelectElectricMeter = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterChargeElectricFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvElectricCode = null;
    target.tvHomeName = null;
    target.tvElectricDeviceBalance = null;
    target.ivGometers = null;

    // Removing the listeners stops the views from holding the fragment through the listeners'
    // reference to target.
    viewSelectElectricMeter.setOnClickListener(null);
    viewSelectElectricMeter = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
