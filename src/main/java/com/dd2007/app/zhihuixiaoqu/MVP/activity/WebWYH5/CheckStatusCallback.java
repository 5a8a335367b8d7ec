/*
 * Turns the reply to a payment status check into one boolean for the view: a network error, an
 * unparsable body or a false state shows a failed check, and only a parsed reply with a true state
 * shows success.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class CheckStatusCallback extends BasePresenter<WebWYH5Contract.WebWYH5View>.ResponseCallback {
    private final WebWYH5Presenter presenter;

    CheckStatusCallback(WebWYH5Presenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so the presenter is passed as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        presenter.getView().showCheckResult(false);
    }

    @Override
    public void handleResponse(String json, int i) {
        JsonUtils jsonUtils = JsonUtils.parseToT(json, JsonUtils.class);
        if (jsonUtils == null) {
            presenter.getView().showCheckResult(false);
            return;
        }
        presenter.getView().showCheckResult(jsonUtils.isState());
    }
}
