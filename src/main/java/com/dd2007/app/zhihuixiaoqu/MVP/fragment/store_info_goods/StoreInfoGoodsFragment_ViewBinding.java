/*
 * Wires StoreInfoGoodsFragment's annotated fields to views in the inflated layout and routes
 * clicks on the sales and price rows to onViewClicked. unbind reverses this by clearing the fields
 * and listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.store_info_goods;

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

public class StoreInfoGoodsFragment_ViewBinding implements Unbinder {
  private StoreInfoGoodsFragment target;

  /**
   * The row views are kept here so unbind can detach their click listeners later.
   */
  private View viewLlSales;

  private View viewLlPrice;

  @UiThread
  public StoreInfoGoodsFragment_ViewBinding(final StoreInfoGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type. The quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_sort_grid, "field 'recyclerView'", RecyclerView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
    viewLlSales = view;
    // A debouncing listener drops a second click that arrives in quick succession, so a double tap
    // does not flip the sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    viewLlPrice = view;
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
    StoreInfoGoodsFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSales = null;
    target.ivSales = null;
    target.tvPrice = null;
    target.ivPrice = null;

    // Detaching the listeners stops the row views from holding the fragment through the anonymous
    // listener classes.
    viewLlSales.setOnClickListener(null);
    viewLlSales = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
  }
}
