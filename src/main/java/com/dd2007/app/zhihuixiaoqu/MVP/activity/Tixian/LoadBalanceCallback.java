/*
 * Handles the reply to the presenter's loadBalance request, which reports whether the user has a
 * pay password. A false state sends the view to the set-password prompt; a true state only hides
 * the loading indicator. The response arrives as an Object and is cast to String before parsing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class LoadBalanceCallback extends BasePresenter<TiXianContract.View>.ResponseCallback {

    final TiXianPresenter presenter;
    LoadBalanceCallback(TiXianPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so presenter.super() binds this
        // callback to the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String responseJson, int code) {

        JsonUtils bean = JsonUtils.parseToT(responseJson, JsonUtils.class);
        // Unparseable JSON is dropped silently here, and the loading indicator is left as it is.
        if (bean == null) {
            return;
        }

        if (!bean.isState()) {
            presenter.getView().onNoPayPassword();
            return;
        }

        presenter.getView().hideLoading();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
