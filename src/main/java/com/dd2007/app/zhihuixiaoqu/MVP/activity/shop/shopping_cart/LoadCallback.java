/*
 * Callback for loading the cart: it turns the reply into a list for the view and hides the loading
 * indicator that ShoppingCartPresenter.loadCart showed, on both the success and the error path.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosCartListResponse;

import java.util.ArrayList;

import okhttp3.Call;

class LoadCallback extends BasePresenter<ShoppingCartContract.View>.ResponseCallback {
  final ShoppingCartPresenter presenter;

  LoadCallback(ShoppingCartPresenter presenter) {
    presenter.super();
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Object response, int id) {
    handleResponse((String) response, id);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
    presenter.getView().hideLoading();
    // An empty list makes the activity switch to its empty-cart layout instead of leaving a stale
    // list.
    presenter.getView().showCartList(new ArrayList<CosOrderInfoBean>());
  }

  @Override
  public void handleResponse(String response, int id) {
    super.handleResponse(response, id);
    presenter.getView().hideLoading();
    CosCartListResponse cosCartListResponse = JsonUtils.parseToT(response, CosCartListResponse.class);
    // A reply that parses to null, or whose state flag is false, also falls back to an empty list;
    // the false case first shows the reply's message as an error toast.
    if (cosCartListResponse == null) {
      presenter.getView().showCartList(new ArrayList<CosOrderInfoBean>());
    } else {
      if (cosCartListResponse.isState()) {
        presenter.getView().showCartList(cosCartListResponse.getData());
      } else {
        presenter.getView().showErrorToast(cosCartListResponse.getMsg());
        presenter.getView().showCartList(new ArrayList<CosOrderInfoBean>());

      }
    }
  }
}
