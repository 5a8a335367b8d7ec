/*
 * Handles the pay-password check. The loading indicator is hidden on every reply, a false state
 * shows the server message, and a passed check tells the view to submit the withdrawal. It links
 * the password screen's result to the signing request.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class VerifyPasswordCallback extends BasePresenter<TiXianContract.View>.ResponseCallback {

    final TiXianPresenter presenter;
    VerifyPasswordCallback(TiXianPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String responseJson, int code) {
        // Hidden before parsing, so even an unparseable reply stops the indicator.
        presenter.getView().hideLoading();
        JsonUtils bean = JsonUtils.parseToT(responseJson, JsonUtils.class);
        if (bean == null) {
            return;
        }

        if (!bean.isState()) {
            presenter.getView().showMessageToast(""+bean.getMsg());
            return;
        }

        // The view then calls presenter.withdraw with the account and amount it stored at click
        // time.
        presenter.getView().submitWithdraw();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
