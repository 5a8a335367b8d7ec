/*
 * Handles the reply to claiming a coupon: after hiding the loading indicator it parses a
 * ReceiveCouponResponse and shows, through showFailure, either the remark carried in its data on
 * success or the server message otherwise.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;

import okhttp3.Call;

class ReceiveCouponCallback extends BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback {
    final StoreDiscountPresenter presenter;

    ReceiveCouponCallback(StoreDiscountPresenter presenter) {
        // ResponseCallback is an inner class of the presenter
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only delegates to the base handler; this class makes no view call on error.
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        ReceiveCouponResponse couponResponse = JsonUtils.parseToT(response, ReceiveCouponResponse.class);
        // An unparsable reply shows nothing; loading has already been hidden above.
        if (couponResponse == null) return;
        if (couponResponse.isState()) {
            //领取成功
            presenter.getView().showFailure(couponResponse.getData().getRemark());
        } else {
            presenter.getView().showFailure(couponResponse.getMsg());
        }
    }
}
