/*
 * Receives the reply to the cancel request sent by HouseMessagePresenter.cancelHouse and passes
 * the outcome to that presenter's view. The toast is shown for success and failure alike; only
 * onCancelResult acts on the state.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

/**
 * Handles the cancel reply. It shows the server message, then hands the reply's state to
 * onCancelResult.
 */
class CancelHouseCallback extends BasePresenter<HouseMessageContract.HouseMessageView>.ResponseCallback {
    final HouseMessagePresenter presenter;

    CancelHouseCallback(HouseMessagePresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so this qualified call binds it to
        // the given presenter.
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
        presenter.getView().hideLoading();
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        // Loading is hidden before parsing, so a reply that cannot be parsed ends with no loading
        // indicator, no toast and no result.
        if (jsonUtils == null) {
            return;
        }
        presenter.getView().showErrorToast(jsonUtils.getMsg());
        presenter.getView().onCancelResult(jsonUtils.isState());

    }
}
