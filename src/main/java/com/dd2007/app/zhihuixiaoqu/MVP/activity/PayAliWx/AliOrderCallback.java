/*
 * Handles the server reply to the Alipay order request. The reply is parsed as a DataStringBean,
 * and on success its data string goes to the view to launch Alipay. A network error, an
 * unparseable body or a false state all end in the view's error path, which closes the page.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class AliOrderCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter presenter;

     AliOrderCallback(PayPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be bound to an outer
        // presenter instance; this qualified super call binds it to the one passed in.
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
        presenter.getView().showError();
    }

    @Override
    public void handleResponse(String responseString, int id) {
        super.handleResponse(responseString, id);
        DataStringBean dataStringBean = JsonUtils.parseToT(responseString, DataStringBean.class);
        if (dataStringBean == null) {
            presenter.getView().showError();
            return;
        }
        if (!dataStringBean.isState()) {
            presenter.getView().showMessageToast(dataStringBean.getMsg());
            presenter.getView().showError();
            return;
        }
        presenter.getView().showAliPay(dataStringBean.getData());
    }
}
