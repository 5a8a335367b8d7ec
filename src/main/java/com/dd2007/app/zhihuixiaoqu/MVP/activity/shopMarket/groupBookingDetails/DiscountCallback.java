/*
 * Handles the response to the presenter's discount request: after the base response handling it
 * hides the loading indicator, parses the JSON into a DiscountBaen and passes it to showDiscount,
 * stopping silently when parsing yields null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;

class DiscountCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    DiscountCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be bound to this
        // presenter instance.
        groupBookingDetailsPresenter.super();
        presenter = groupBookingDetailsPresenter;
    }

    @Override
    public void onResponse(Object o, int id) {
        handleResponse((String) o, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        super.handleResponse(json, id);
        presenter.getView().hideLoading();

        DiscountBaen discountBaen = JsonUtils.parseToT(json, DiscountBaen.class);
        if (discountBaen == null) return;

        presenter.getView().showDiscount(discountBaen);

    }
}
