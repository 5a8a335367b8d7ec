/*
 * Handles the add-member reply. It casts the raw response to String, runs the base handling, hides
 * loading, parses into JsonUtils and passes the result, possibly null, to onAddMemberResult, which
 * decides between success and failure. Errors go only to the base onError.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class AddMemberResultCallback extends BasePresenter<AddMemberContract.AddMemberView>.ResponseCallback {
    final AddMemberPresenter presenter;

    AddMemberResultCallback(AddMemberPresenter presenter) {
        // presenter.super() makes the given presenter the enclosing instance of this inner
        // ResponseCallback, so inherited handling acts on that presenter.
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
        presenter.getView().hideLoading();
        JsonUtils parseToT = JsonUtils.parseToT(response, JsonUtils.class);
        presenter.getView().onAddMemberResult(parseToT);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
