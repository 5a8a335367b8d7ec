/*
 * Handles the reply listing the property's payment accounts. An unparseable reply, a false state
 * or an empty list calls closePage, with a toast in the last two cases. Otherwise it opens the way
 * board.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OtherPlatAccountResponse;

import okhttp3.Call;

class QueryPayAccountsCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter payPresenter;

    QueryPayAccountsCallback(PayPresenter payPresenter) {
        payPresenter.super();
        this.payPresenter = payPresenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        // The loading indicator is hidden before any branch, so every outcome clears it.
        payPresenter.getView().hideLoading();
        OtherPlatAccountResponse otherPlatAccountResponse = JsonUtils.parseToT(response, OtherPlatAccountResponse.class);
        if (otherPlatAccountResponse == null) {
            payPresenter.getView().closePage();
            return;
        }
        if (!otherPlatAccountResponse.isState()) {
            payPresenter.getView().showMessageToast(otherPlatAccountResponse.getMsg());
            payPresenter.getView().closePage();
            return;
        }
        // A null or empty account list toasts "物业未设置支付" and calls closePage.
        if (otherPlatAccountResponse.getData() == null || otherPlatAccountResponse.getData().isEmpty()) {
            payPresenter.getView().showMessageToast("物业未设置支付");
            payPresenter.getView().closePage();
            return;
        }
        // Passes the raw JSON string, not the parsed object. The view parses it again and also
        // forwards it to PayWayBoard.
        payPresenter.getView().showPayWayBoard(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        payPresenter.getView().closePage();
    }
}
