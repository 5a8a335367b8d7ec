/*
 * Handles the card detail response from loadCardDetail. It parses SmartCarCardDetail, shows the
 * server message when the state is false, and otherwise passes the detail to the view. Loading is
 * hidden once the view is known to be attached.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;

import okhttp3.Call;

class CardDetailCallback extends BasePresenter<ApplyCarCardContract.View>.ResponseCallback {
    final ApplyCardPresenter presenter;

    CardDetailCallback(ApplyCardPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so this qualified super call binds
        // the callback to the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, int i) {
        handleResponse((String) o, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }

    @Override
    public void handleResponse(String s, int id) {
        super.handleResponse(s, id);
        if (presenter.getView() == null)
            return;
        presenter.getView().hideLoading();
        SmartCarCardDetail cardDetail = JsonUtils.parseToT(s, SmartCarCardDetail.class);
        if (cardDetail == null) {
            presenter.getView().hideLoading();
            return;
        }
        if (cardDetail.isState() == false) {
            presenter.getView().showMessageToast(cardDetail.getMsg());
            return;
        }
        presenter.getView().showCardDetail(cardDetail);
    }
}
