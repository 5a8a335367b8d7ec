/*
 * Handles the reply to the card-list request made by the presenter. A parsed, successful reply
 * passes its card list to the view, and a parse failure or failed state shows a toast. A request
 * error still calls showCards with null, so the screen falls back to its no-card layout.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OneCardPassResponse;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;

import okhttp3.Call;

class LoadCardsCallback extends BasePresenter<OneCardContract.OneCardView>.ResponseCallback {

    final OneCardPresenter presenter;

    LoadCardsCallback(OneCardPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        // With no view attached there is nothing to update, so the reply is dropped.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        OneCardPassResponse result = JsonUtils.parseToT(response, OneCardPassResponse.class);
        if (result == null) {
            presenter.getView().showMessageToast("数据解析错误");
            return;
        }
        if (!result.isState()) {
            presenter.getView().showMessageToast(result.getMsg());
            return;
        }
        presenter.getView().showCards(result.getData());
        // Logging comes after the view update, so only successful replies are logged here.
        Logger.debug("OneCardPresenter :" + response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Logger.debug("OneCardPresenter :" + e.getMessage());
        if (presenter.getView() != null) {
            presenter.getView().showCards(null);
        }
    }
}
