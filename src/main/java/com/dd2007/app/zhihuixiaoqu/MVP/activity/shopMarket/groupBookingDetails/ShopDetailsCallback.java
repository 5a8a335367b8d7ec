/*
 * Handles the item-details response: it hides the loading indicator, parses the JSON into a
 * ShopDetailsBean and hands its data to showShopDetails. Unlike the other callbacks here, it does
 * not call the base handleResponse.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;

class ShopDetailsCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    ShopDetailsCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
        groupBookingDetailsPresenter.super();
        presenter = groupBookingDetailsPresenter;
    }

    @Override
    public void onResponse(Object o, int id) {
        handleResponse((String) o, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        presenter.getView().hideLoading();

        ShopDetailsBean response = JsonUtils.parseToT(json, ShopDetailsBean.class);
        if (response == null) return;
        // A false state only shows the message as a toast; execution then falls through, so
        // showShopDetails still receives whatever getData returns.
        if (!response.isState()) {
            ToastUtils.showShort(response.getMsg());
        }

        presenter.getView().showShopDetails(response.getData());
    }
}
