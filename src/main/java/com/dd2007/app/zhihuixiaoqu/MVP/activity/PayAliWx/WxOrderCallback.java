/*
 * Handles the reply to the WeChat Pay order request. A parsed WxPayResultBean with a true state
 * passes its data to the view, which builds and sends the WeChat PayReq. A network error, an
 * unparseable body, or a false state after toasting the server message, ends in the view's error
 * path, which closes the page.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WxPayResultBean;

import okhttp3.Call;

class WxOrderCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {

    final PayPresenter presenter;

     WxOrderCallback(PayPresenter presenter) {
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
        WxPayResultBean wxPayOrderBean = JsonUtils.parseToT(responseString, WxPayResultBean.class);
        if (wxPayOrderBean == null) {
            presenter.getView().showError();
            return;
        }
        if (!wxPayOrderBean.isState()) {
            presenter.getView().showMessageToast(wxPayOrderBean.getMsg());
            presenter.getView().showError();
            return;
        }
        presenter.getView().showWxPay(wxPayOrderBean.getData());
    }
}
