/*
 * Handles the reply to a house update: a true JSON state toasts the fixed success text and calls
 * jumpToHome, and a false one toasts the server's msg. onError is not overridden, so failed
 * requests go to the inherited handler.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

class UpdateHousesCallback extends BasePresenter<UpdateHouseContract.View>.ResponseCallback {
    final UpdateHousePresenter presenter;

    UpdateHousesCallback(UpdateHousePresenter presenter) {
        // Binds this callback to the presenter as its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        // A reply that can't be parsed ends here with no message shown.
        if (jsonUtils == null) {
            return;
        }
        if (jsonUtils.isState()) {
            presenter.getView().showErrorToast("更新成功");
            presenter.getView().jumpToHome();
        } else {
            presenter.getView().showErrorToast(jsonUtils.getMsg());
        }
    }
}
