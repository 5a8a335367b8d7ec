/*
 * Binds PayDetailActivity's thirteen view fields to views in the given layout and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails when a view is
 * missing or of the wrong class, so the layout must contain all thirteen. unbind nulls the same
 * fields and then lets the base binding release its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class PayDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind so the fields can be cleared; null marks a binding that is already released.
   */
  private PayDetailActivity target;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target, View view) {
    // The base binding runs first, so inherited view fields are bound before these.
    super(target, view);
    this.target = target;

    target.tvLeftNoname = Utils.findRequiredViewAsType(view, R.id.tv_left_noname, "field 'tvLeftNoname'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(view, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(view, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvLeftMoney = Utils.findRequiredViewAsType(view, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    target.tvTradingNo = Utils.findRequiredViewAsType(view, R.id.tv_tradingNo, "field 'tvTradingNo'", TextView.class);
    target.tvMeterNo = Utils.findRequiredViewAsType(view, R.id.tv_meterNo, "field 'tvMeterNo'", TextView.class);
    target.tvPayScence = Utils.findRequiredViewAsType(view, R.id.tv_payScence, "field 'tvPayScence'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(view, R.id.tv_payTypeName, "field 'tvPayTypeName'", TextView.class);
    target.tvPayPeople = Utils.findRequiredViewAsType(view, R.id.tv_payPeople, "field 'tvPayPeople'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTrueMoney = Utils.findRequiredViewAsType(view, R.id.tv_trueMoney, "field 'tvTrueMoney'", TextView.class);
    // The quoted string names the field in the error raised when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.tvLeftNoname = null;
    target.tvLeftName = null;
    target.tvLeftTime = null;
    target.tvLeftMoney = null;
    target.tvTradingNo = null;
    target.tvMeterNo = null;
    target.tvPayScence = null;
    target.tvPayTypeName = null;
    target.tvPayPeople = null;
    target.tvCreateTime = null;
    target.tvMoney = null;
    target.tvTrueMoney = null;
    target.recyclerView = null;

    // Base fields are released last, the reverse of the binding order.
    super.unbind();
  }
}
