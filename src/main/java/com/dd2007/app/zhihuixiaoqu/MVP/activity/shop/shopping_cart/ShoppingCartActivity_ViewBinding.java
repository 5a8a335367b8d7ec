/*
 * Connects ShoppingCartActivity's annotated fields and its click method to the views under a
 * layout root: each field is looked up by id and cast to its declared type, and four buttons get
 * debouncing listeners that call onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so a null target marks the binding as already released.
   */
  private ShoppingCartActivity target;

  /**
   * The click views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled; btnPay is held both here and in target.btnPay.
   */
  private View viewBtnPay;

  private View viewBtnAddWishList;

  private View viewBtnDelete;

  private View viewGotoShop;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field given here.
    target.shops = Utils.findRequiredViewAsType(source, R.id.shops, "field 'shops'",
        RecyclerView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'",
        CheckBox.class);
    target.selectEditAll = Utils.findRequiredViewAsType(source, R.id.selectEditAll, "field 'selectEditAll'",
        CheckBox.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'",
        TextView.class);
    View view;
    // btn_pay is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'",
        TextView.class);
    viewBtnPay = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been fully handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomEditing = Utils.findRequiredViewAsType(source, R.id.bottomEditing, "field 'bottomEditing'",
        LinearLayout.class);
    target.bottomEdited = Utils.findRequiredViewAsType(source, R.id.bottomEdited, "field 'bottomEdited'",
        LinearLayout.class);
    target.unEmptyLayout = Utils.findRequiredViewAsType(source, R.id.unEmpty, "field 'unEmptyLayout'",
        LinearLayout.class);
    target.emptyShopCart = Utils.findRequiredViewAsType(source, R.id.emptyShopCart, "field 'emptyShopCart'",
        LinearLayout.class);
    target.likesView = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likesView'",
        RecyclerView.class);
    // btnAddWishList, btnDelete and gotoShop have no fields, so only the views kept for unbind
    // refer to them.
    view = Utils.findRequiredView(source, R.id.btnAddWishList, "method 'onViewClicked'");
    viewBtnAddWishList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShop, "method 'onViewClicked'");
    viewGotoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shops = null;
    target.selectAll = null;
    target.selectEditAll = null;
    target.totalMoney = null;
    target.btnPay = null;
    target.bottomEditing = null;
    target.bottomEdited = null;
    target.unEmptyLayout = null;
    target.emptyShopCart = null;
    target.likesView = null;

    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnAddWishList.setOnClickListener(null);
    viewBtnAddWishList = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewGotoShop.setOnClickListener(null);
    viewGotoShop = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
