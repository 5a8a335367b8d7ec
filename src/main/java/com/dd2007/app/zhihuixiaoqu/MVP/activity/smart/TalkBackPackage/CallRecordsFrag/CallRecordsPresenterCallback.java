/*
 * Turns the raw call-record response into view updates. It lets the base handler run, hides
 * loading and parses the JSON, then either shows the records or reports the message and clears the
 * list.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

import okhttp3.Call;

class CallRecordsPresenterCallback extends BasePresenter<CallRecordsContract.CallRecordsView>.ResponseCallback {

    final CallRecordsPresenter presenter;

    CallRecordsPresenterCallback(CallRecordsPresenter presenter) {
        // The qualified super call is required because the base callback is an inner class of
        // BasePresenter and needs an enclosing presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The response is cast to String, so it must arrive as text.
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
        CallRecordsResponse body = JsonUtils.parseToT(response, CallRecordsResponse.class);
        // An unparsable response returns after hiding loading, leaving the list and pageIndex
        // untouched.
        if (body == null) return;
        if (!body.isState()) {
            presenter.getView().showError(body.getMsg());
            presenter.getView().showRecords(null);
            return;
        }
        presenter.getView().showRecords(body);
    }
}
