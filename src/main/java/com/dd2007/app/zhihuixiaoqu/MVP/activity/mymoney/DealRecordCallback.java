/*
 * Turns the raw balance-record JSON into view calls for the balance screen's presenter. A failed
 * parse or a false state only ends the refresh, the latter also toasting the server's message. A
 * good response hands the record list and the page count from its parms block to showDealRecords.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OwnerDealRecordResponse;

class DealRecordCallback extends BasePresenter<MyMoneyContract.MyMoneyView>.ResponseCallback {
    private final MyMoneyPresenter presenter;

    DealRecordCallback(MyMoneyPresenter basePresenter) {
        // The qualified super call binds this inner-class callback to the given presenter
        // instance.
        basePresenter.super();
        this.presenter = basePresenter;
    }

    @Override
    public void handleResponse(String response, int id) {
        OwnerDealRecordResponse myResponse = JsonUtils.parseToT(response, OwnerDealRecordResponse.class);
        if (myResponse == null) {
            presenter.getView().onEmptyState();
            return;
        }
        if (!myResponse.isState()) {
            presenter.getView().onEmptyState();
            presenter.getView().showMessageToast(myResponse.getMsg());
            return;
        }
        presenter.getView().showDealRecords(myResponse.getData(), myResponse.getParms().getPageCount());
    }
}
