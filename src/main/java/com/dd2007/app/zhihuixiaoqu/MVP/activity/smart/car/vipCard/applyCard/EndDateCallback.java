/*
 * Every failure path, whether a transport error, an unparsable body or a false state, ends in
 * showMessage(null). The view therefore gets a call on each outcome and can treat null as meaning
 * no date. A false state also shows the server message first.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

/**
 * Handles the getEndDate response from loadEndDate and passes its data string to showMessage.
 */
class EndDateCallback extends BasePresenter<ApplyCarCardContract.View>.ResponseCallback {
    final ApplyCardPresenter presenter;

    EndDateCallback(ApplyCardPresenter presenter) {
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
        // The error path checks that the view is still attached before notifying it, just as the
        // success path does.
        if (presenter.getView() != null)
            presenter.getView().showMessage(null);
    }

    @Override
    public void handleResponse(String s, int id) {
        super.handleResponse(s, id);
        if (presenter.getView() == null)
            return;
        presenter.getView().hideLoading();
        DataStringBean model = JsonUtils.parseToT(s, DataStringBean.class);
        if (model == null) {
            presenter.getView().showMessage(null);
            return;
        }
        if (model.isState() == false) {
            presenter.getView().showMessageToast(model.getMsg());
            presenter.getView().showMessage(null);
            return;
        }
        presenter.getView().showMessage(model.getData());
    }
}
