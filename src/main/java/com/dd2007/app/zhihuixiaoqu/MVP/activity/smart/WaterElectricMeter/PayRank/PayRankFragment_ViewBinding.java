/*
 * Binds the four views of the recharge-record fragment to its fields by id, and clears them again
 * on unbind. Each lookup through Butter Knife's findRequiredViewAsType throws an exception if the
 * id is absent from the layout or the view has another type, and the quoted field name appears in
 * that message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRankFragment_ViewBinding implements Unbinder {
  private PayRankFragment target;

  @UiThread
  public PayRankFragment_ViewBinding(PayRankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSummoney = Utils.findRequiredViewAsType(source, R.id.tv_summoney, "field 'tvSummoney'", TextView.class);
    target.tvSummoneyHome = Utils.findRequiredViewAsType(source, R.id.tv_summoney_home, "field 'tvSummoneyHome'", LinearLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRankFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSummoney = null;
    target.tvSummoneyHome = null;
    target.mSmartRefresh = null;
  }
}
