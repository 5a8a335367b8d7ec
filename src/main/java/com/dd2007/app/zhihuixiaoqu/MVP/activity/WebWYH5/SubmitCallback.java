/*
 * Reports the outcome of a payment submission to the view after letting the base ResponseCallback
 * run its own handling of the error or reply. An error or an unparsable body reports failure; a
 * parsed reply reports its state, and the server message is toasted when that state is false.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class SubmitCallback extends BasePresenter<WebWYH5Contract.WebWYH5View>.ResponseCallback {
    private final WebWYH5Presenter presenter;

    SubmitCallback(WebWYH5Presenter presenter) {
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
        presenter.getView().showSubmitResult(false);
    }

    @Override
    public void handleResponse(String json, int i) {
        super.handleResponse(json, i);
        JsonUtils jsonUtils = JsonUtils.parseToT(json, JsonUtils.class);
        // Without a parsed body there is no message to toast, so only the failure result is sent.
        if (jsonUtils == null) {
            presenter.getView().showSubmitResult(false);
            return;
        }
        if (!jsonUtils.isState()) {
            presenter.getView().showMessageToast(jsonUtils.getMsg());
        }
        presenter.getView().showSubmitResult(jsonUtils.isState());
    }
}
