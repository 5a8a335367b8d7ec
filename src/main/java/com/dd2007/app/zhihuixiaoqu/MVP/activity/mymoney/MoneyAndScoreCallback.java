/*
 * Turns the raw balance JSON into view calls for the balance screen's presenter, with the same
 * checks as the record callback. A failed parse or a false state ends the refresh, the latter also
 * toasting the server's message, and a good response passes its data block to showMoney.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MoneyAndScoreResponse;

class MoneyAndScoreCallback extends BasePresenter<MyMoneyContract.MyMoneyView>.ResponseCallback {
    private final MyMoneyPresenter presenter;

    MoneyAndScoreCallback(MyMoneyPresenter basePresenter) {
        basePresenter.super();
        this.presenter = basePresenter;
    }

    @Override
    public void handleResponse(String response, int id) {
        MoneyAndScoreResponse myResponse = JsonUtils.parseToT(response, MoneyAndScoreResponse.class);
        if (myResponse == null) {
            presenter.getView().onEmptyState();
            return;
        }
        if (!myResponse.isState()) {
            presenter.getView().onEmptyState();
            presenter.getView().showMessageToast(myResponse.getMsg());
            return;
        }
        presenter.getView().showMoney(myResponse.getData());
    }
}
