/*
 * ButterKnife view binding for the activity. The constructor finds the required recyclerView in
 * the source view and assigns it to the activity, and unbind clears it again.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CouponShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponShopActivity target;

  @UiThread
  public CouponShopActivity_ViewBinding(CouponShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponShopActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind throw instead of running twice,
    // and the superclass unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
