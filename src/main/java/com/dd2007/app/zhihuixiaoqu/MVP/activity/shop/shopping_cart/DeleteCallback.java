/*
 * Callback for a cart deletion: after the base handling of the reply, it asks the presenter to
 * reload the cart, so the list is fetched again whatever the reply says.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class DeleteCallback extends BasePresenter<ShoppingCartContract.View>.ResponseCallback {
  final ShoppingCartPresenter presenter;

  DeleteCallback(ShoppingCartPresenter presenter) {
    // Binds the presenter as the enclosing instance that the inner ResponseCallback class
    // requires.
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
    JsonUtils commonResponse = JsonUtils.parseToT(response, JsonUtils.class);
    presenter.loadCart();
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
  }
}
