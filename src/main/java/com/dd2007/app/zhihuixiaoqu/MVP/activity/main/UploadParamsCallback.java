/*
 * Handles the reply to MainPresenter.uploadParams: when the body parses and its state is true, the
 * stored BLE door-open record is emptied through SpHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import okhttp3.Call;

class UploadParamsCallback extends BasePresenter<MainContract.MainView>.ResponseCallback {
    private final MainPresenter presenter;

    UploadParamsCallback(MainPresenter presenter) {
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
        // The body is parsed into JsonUtils itself only to read its state flag; an unparsable or
        // false reply leaves the stored record in place.
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        if (jsonUtils == null) {
            return;
        }
        if (!jsonUtils.isState()) {
            return;
        }
        SpHelper.setBleDoorOpenRecord("");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
