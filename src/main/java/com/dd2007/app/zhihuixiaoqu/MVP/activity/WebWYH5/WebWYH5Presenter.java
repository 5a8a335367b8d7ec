/*
 * Drives the WebWYH5 payment page: each public method asks a WebWYH5ModelImpl, built from the
 * caller's simpleName, for one request and passes a callback bound to this presenter that writes
 * the result to the view. Only loadUrl shows the loading indicator, which PayParamsCallback or
 * onRequestLog hides.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class WebWYH5Presenter extends BasePresenter<WebWYH5Contract.WebWYH5View> implements BasePresenter.ResultListener {

    private WebWYH5Contract.WebWYH5Model model;

    public WebWYH5Presenter(String simpleName) {
        super();
        model = new WebWYH5ModelImpl(simpleName);
    }

    public void loadUrl(String orderId) {
        getView().showLoading();
        model.fetchPayParams(orderId, new PayParamsCallback(this));
    }

    public void checkStatus() {
        model.checkPayStatus(new CheckStatusCallback(this));
    }

    public void submit(String orderId, String price) {
        model.submitPayment(orderId, price, new SubmitCallback(this));
    }

    @Override
    public void onRequestLog(String tag, int state, int loadingType) {
        getView().hideLoading();
    }

    @Override
    public void onSuccess(String json, int refreshOrLoadingMore) {

    }
}
