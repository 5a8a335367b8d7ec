/*
 * Parses super-record replies as SuperOpenRecordResponse and passes a valid one to
 * showSuperRecords. Every reply or error first runs the base ResponseCallback handling and
 * hideLoading. A null parse result, a false state flag or a network error ends in onLoadFailed,
 * which stops load-more in the fragment.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import okhttp3.Call;

class SuperRecordCallback extends BasePresenter<OpenRecordsContract.View>.ResponseCallback {

    final OpenRecordsPresenter presenter;

    SuperRecordCallback(OpenRecordsPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so this qualified super call binds
        // the callback to the given presenter.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The reply is cast to String; any other type would throw ClassCastException.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        this.presenter.getView().hideLoading();
        SuperOpenRecordResponse body = JsonUtils.parseToT(response, SuperOpenRecordResponse.class);
        if (body == null) {
            this.presenter.getView().onLoadFailed();
            return;
        }
        // A reply that parses but has a false state flag is handled like a parse failure.
        if (!body.isState()) {
            this.presenter.getView().onLoadFailed();
            return;
        }
        this.presenter.getView().showSuperRecords(body);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        this.presenter.getView().hideLoading();
        this.presenter.getView().onLoadFailed();
    }
}
