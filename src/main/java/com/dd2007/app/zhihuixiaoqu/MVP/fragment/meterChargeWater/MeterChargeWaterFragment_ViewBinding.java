/*
 * Connects MeterChargeWaterFragment to its layout. The constructor fills the fragment's view
 * fields by id and attaches debouncing click listeners for the select-all box, the meter picker
 * row and the pay button, all routed to onViewClicked. unbind nulls those fields, removes the
 * listeners, and may run only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MeterChargeWaterFragment_ViewBinding implements Unbinder {
  private MeterChargeWaterFragment target;

  /**
   * Held only so unbind can remove the click listeners from these three views.
   */
  private View cbAllSelectView;

  private View llSelectMeterView;

  private View btnPayView;

  @UiThread
  public MeterChargeWaterFragment_ViewBinding(final MeterChargeWaterFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is absent from the inflated layout, so the layout
    // must contain every id bound here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWaterCode = Utils.findRequiredViewAsType(source, R.id.tv_water_code, "field 'tvWaterCode'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvSumWsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sumWsAmount, "field 'tvSumWsAmount'", TextView.class);
    // The select-all box is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGometers = Utils.findRequiredViewAsType(source, R.id.iv_gometers, "field 'ivGometers'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_water_meter, "method 'onViewClicked'");
    llSelectMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    MeterChargeWaterFragment target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvWaterCode = null;
    target.tvHomeName = null;
    target.tvSumWsAmount = null;
    target.cbAllSelect = null;
    target.ivGometers = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // classes.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    llSelectMeterView.setOnClickListener(null);
    llSelectMeterView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
