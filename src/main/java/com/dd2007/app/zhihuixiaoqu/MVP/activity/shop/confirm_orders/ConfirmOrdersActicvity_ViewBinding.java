/*
 * Connects the checkout activity's annotated view fields to their layout ids and routes taps on
 * the address row and the pay button to onViewClicked. The constructor does all lookups at once
 * and fails immediately if any required view is missing or has the wrong type. unbind reverses
 * this: it nulls every field, removes both click listeners, and refuses to run a second time.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ConfirmOrdersActicvity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrdersActicvity target;

  /**
   * The view is kept so unbind can remove its click listener.
   */
  private View receiveAddressView;

  private View payView;

  /**
   * Each lookup throws with the quoted field description if the id is not in the layout or the
   * view is not of the expected class.
   */
  @UiThread
  public ConfirmOrdersActicvity_ViewBinding(final ConfirmOrdersActicvity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receiveAddress, "field 'llReceiveAddress' and method 'onViewClicked'");
    target.llReceiveAddress = Utils.castView(view, R.id.ll_receiveAddress, "field 'llReceiveAddress'", LinearLayout.class);
    receiveAddressView = view;
    // The debouncing listener ignores further clicks until a re-enable step posted to the view has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ordersView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodityMoney, "field 'tvCommodityMoney'", TextView.class);
    target.tvRecordFreight = Utils.findRequiredViewAsType(source, R.id.tv_recordFreight, "field 'tvRecordFreight'", TextView.class);
    target.tvRecordDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_recordDiscountPrice, "field 'tvRecordDiscountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectAddress = Utils.findRequiredViewAsType(source, R.id.iv_selectAddress, "field 'ivSelectAddress'", ImageView.class);
  }

  /**
   * Clearing target first means a second call fails the null check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ConfirmOrdersActicvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveName = null;
    target.tvReceiveNumber = null;
    target.tvReceiveAddress = null;
    target.llReceiveAddress = null;
    target.mRecyclerView = null;
    target.tvTotalCount = null;
    target.tvTotalMoney = null;
    target.tvCommodityMoney = null;
    target.tvRecordFreight = null;
    target.tvRecordDiscountPrice = null;
    target.btnPay = null;
    target.ivSelectAddress = null;

    // Removing the listeners keeps the views from calling back into the unbound activity.
    receiveAddressView.setOnClickListener(null);
    receiveAddressView = null;
    payView.setOnClickListener(null);
    payView = null;

    super.unbind();
  }
}
