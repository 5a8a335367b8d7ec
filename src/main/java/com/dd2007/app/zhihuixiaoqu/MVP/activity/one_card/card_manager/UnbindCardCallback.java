/*
 * Turns the unlink reply into a view call. After the base handling it stops if the view is gone.
 * If the JSON doesn't parse it shows a parse-error toast; otherwise it hides the loading indicator
 * and passes the state and message to onUnbindResult. Errors are left to the base onError.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class UnbindCardCallback extends BasePresenter<CardManagerContract.CardManagerView>.ResponseCallback {

    private final CardManagerPresenter presenter;

    UnbindCardCallback(CardManagerPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be constructed against
        // an enclosing presenter instance.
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
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        if (presenter.getView() == null) {
            return;
        }
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        if (jsonUtils == null) {
            presenter.getView().showMessageToast("数据解析错误");
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onUnbindResult(jsonUtils.isState(), jsonUtils.getMsg());
    }
}
