/*
 * Handles the reply to the logistics list request. It hides the loading indicator, parses the body
 * into CosLogisticsListResponse, and then either shows the data or shows a toast with the server
 * message. On a transport error it runs the base handling and then only hides the loading
 * indicator.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosLogisticsListResponse;

import okhttp3.Call;

class LogisticsListResponseCallback extends BasePresenter<LogisticsListContract.LogisticsListView>.ResponseCallback {
    final LogisticsListPresenter presenter;

    LogisticsListResponseCallback(LogisticsListPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so its constructor needs the
        // enclosing presenter instance given as a qualifier.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast means the response delivered here must be the raw body text.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String str, int id) {
        super.handleResponse(str, id);

        // Hidden before parsing, so the indicator also clears when parsing yields null and the
        // method returns early.
        presenter.getView().hideLoading();

        CosLogisticsListResponse baseResponse = JsonUtils.parseToT(str, CosLogisticsListResponse.class);
        // A null parse result ends handling quietly, with neither list data nor a toast shown.
        if (baseResponse == null) {
            return;
        }
        // When isState is false, the server's msg goes to a toast instead of the list, and the
        // current rows stay as they are.
        if (baseResponse.isState()) {
            presenter.getView().showLogisticsList(baseResponse.getData());
        } else {
            presenter.getView().showErrorToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().hideLoading();
    }
}
