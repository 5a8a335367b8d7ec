/*
 * Handles the smart-lock list reply for MainPresenter.loadLocks and caches the raw JSON body
 * through SpHelper when the server reports success with at least one entry. A false state shows
 * the server message as a toast; null or empty data leaves the cached value untouched.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import okhttp3.Call;

class LoadLocksCallback extends BasePresenter<MainContract.MainView>.ResponseCallback {
    private final MainPresenter presenter;

    LoadLocksCallback(MainPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        MyLocksNewResponse mResponseBean = JsonUtils.parseToT(response, MyLocksNewResponse.class);
        if (mResponseBean == null) {
            return;
        }
        if (!mResponseBean.isState()) {
            presenter.getView().showMessageToast(mResponseBean.getMsg());
            return;
        }
        if (mResponseBean.getData() == null || mResponseBean.getData().isEmpty()) {
            return;
        }
        // The unparsed response string is stored, not the parsed bean, so code reading this value
        // back must parse it again.
        SpHelper.setSmartDoorData(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
