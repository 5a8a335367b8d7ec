/*
 * Reports the result of a share-record state change to the ShareRecordsContract view. Once a
 * response arrives the indicator is hidden and the body is parsed. A false state toasts the server
 * message and stops; a true state toasts it and then calls onOperateSuccess. An unparseable body
 * ends after hiding the indicator, with no message, and errors go only to the base handler.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

/**
 * Handles the result of changing a record's state and hides the loading indicator on both
 * response and error.
 */
class OperateRecordCallback extends BasePresenter<ShareRecordsContract.View>.ResponseCallback {
    final ShareRecordsPresenter presenter;

    OperateRecordCallback(ShareRecordsPresenter presenter) {
        // The qualified super call makes this presenter the enclosing instance of the inherited
        // inner ResponseCallback.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        super.onError(call, exception, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        (presenter.getView()).hideLoading();
        JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
        if (result == null) {
            return;
        }
        if (!result.isState()) {
            (presenter.getView()).showMessageToast(result.getMsg());
            return;
        }

        (presenter.getView()).showMessageToast(result.getMsg());
        (presenter.getView()).onOperateSuccess();
    }
}
