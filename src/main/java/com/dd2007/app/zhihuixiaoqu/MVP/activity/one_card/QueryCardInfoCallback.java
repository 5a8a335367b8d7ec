/*
 * Handles the reply to a card lookup by number, which gates the balance screen. A successful reply
 * whose data marks a hard type opens the balance screen. A failed state or any other type shows an
 * error toast, and an unparseable reply does nothing further.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CardInfoByNoResponse;

import okhttp3.Call;

class QueryCardInfoCallback extends BasePresenter<OneCardContract.OneCardView>.ResponseCallback {

    final OneCardPresenter presenter;

    QueryCardInfoCallback(OneCardPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        // The base handling runs before parsing, whatever the reply contains.
        super.handleResponse(response, id);
        CardInfoByNoResponse result = JsonUtils.parseToT(response, CardInfoByNoResponse.class);
        if (result != null) {
            if (result.isState() && result.getData().isHardType()) {
                presenter.getView().navigateToBalance();
            } else {
                presenter.getView().showErrorToast("该项目暂无充电桩");
            }
        }
    }
}
