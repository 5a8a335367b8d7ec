/*
 * Turns the server reply to an enable or disable request for one card into a view update. The card
 * number and sign given at construction are carried to the reply, so on success the view is told
 * which card changed and in which direction. A reply that cannot be parsed, or that reports
 * failure, shows a toast instead.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class ChangeCardSignCallback extends BasePresenter<OneCardContract.OneCardView>.ResponseCallback {

    final int sign;
    final String cardNo;
    final OneCardPresenter presenter;

    ChangeCardSignCallback(OneCardPresenter presenter, String cardNo, int sign) {
        // The qualified super call ties this inner callback to the given presenter instance.
        presenter.super();
        this.presenter = presenter;
        this.cardNo = cardNo;
        this.sign = sign;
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
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
        if (result == null) {
            presenter.getView().showMessageToast("数据解析错误");
            return;
        }
        if (!result.isState()) {
            presenter.getView().showMessageToast(result.getMsg());
            return;
        }
        presenter.getView().updateCardState(cardNo, sign);

    }
}
