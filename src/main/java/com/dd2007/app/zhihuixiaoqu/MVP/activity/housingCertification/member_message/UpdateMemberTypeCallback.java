/*
 * Handles the server's reply to a relationship change by hiding the loading indicator and parsing
 * the body into a JsonUtils result. If parsing yields null it shows a failure toast; otherwise it
 * passes the result to the view's onRelationUpdated.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class UpdateMemberTypeCallback extends BasePresenter<MemberMessageContract.MemberMessageView>.ResponseCallback {

    private final MemberMessagePresenter presenter;

    UpdateMemberTypeCallback(MemberMessagePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        super.handleResponse(json, id);
        presenter.getView().hideLoading();
        // Only a null parse counts as failure here; a parsed reply whose state is false still
        // reaches the view, which decides what to show.
        JsonUtils jsonUtils = JsonUtils.parseToT(json, JsonUtils.class);
        if (jsonUtils == null) {
            ToastUtils.showShort("修改失败");
        } else {
            presenter.getView().onRelationUpdated(jsonUtils);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
