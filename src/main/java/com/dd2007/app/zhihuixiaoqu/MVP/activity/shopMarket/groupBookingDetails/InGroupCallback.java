/*
 * Handles the response to the in-group check: after the base response handling it parses the JSON
 * into an InGroupBean and hands it to showInGroup. It never hides the loading indicator, and a
 * null parse result ends handling without notifying the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.InGroupBean;

class InGroupCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    InGroupCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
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

        InGroupBean itemsGroupBean = JsonUtils.parseToT(json, InGroupBean.class);
        if (itemsGroupBean == null) return;

        presenter.getView().showInGroup(itemsGroupBean);
    }
}
