/*
 * Turns the raw shop-list response into view calls: the JSON string is parsed into a ShopsBean, a
 * failed state becomes showFailure with the server message, and a successful one is passed to
 * showShops.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

class ShopsPresenterCallback extends BasePresenter<ShopsContract.ShopsView>.ResponseCallback {

    final ShopsPresenter presenter;

    ShopsPresenterCallback(ShopsPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so the presenter must be given as
        // its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The response is expected to be a String; any other type throws ClassCastException.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String jsonString, int id) {
        super.handleResponse(jsonString, id);
        ShopsBean shopsBean= JsonUtils.parseToT(jsonString,ShopsBean.class);
        if (shopsBean==null)
            return;
        // When the view is gone the result is dropped, just as unparseable JSON is dropped above.
        if (presenter.getView()==null)
            return;
        if (!shopsBean.isState()) {
            presenter.getView().showFailure(shopsBean.getMsg());
            return;
        }
        presenter.getView().showShops(shopsBean);
    }
}
