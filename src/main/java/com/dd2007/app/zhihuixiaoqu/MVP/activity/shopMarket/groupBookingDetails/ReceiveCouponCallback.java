/*
 * Handles the response to the coupon-claim request: after the base response handling it hides the
 * loading indicator, parses the JSON into a ReceiveCouponResponse and passes it to
 * showCouponReceived. The indicator is hidden before parsing, so it is cleared even when the parse
 * yields null and the view gets nothing else.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;

class ReceiveCouponCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    ReceiveCouponCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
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

        ReceiveCouponResponse response = JsonUtils.parseToT(json,ReceiveCouponResponse.class);
        if (response == null) return;

       presenter.getView().showCouponReceived(response);
    }
}
