/*
 * Callback for a cart item quantity change: it casts the raw reply to String and passes it, and
 * any error, to the ResponseCallback defaults without touching the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import okhttp3.Call;

class ChangeNumCallback extends BasePresenter<ShoppingCartContract.View>.ResponseCallback {
  final ShoppingCartPresenter presenter;

  ChangeNumCallback(ShoppingCartPresenter presenter) {
    // ResponseCallback is an inner class of BasePresenter, so the presenter must be given as its
    // enclosing instance.
    presenter.super();
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Object response, int id) {
    handleResponse((String) response, id);
  }

  @Override
  public void handleResponse(String response, int id) {
    super.handleResponse(response, id);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
  }
}
