/*
 * Handles the reply to creating a new custom hobby tag. After hiding the loading state it parses
 * the reply. On success the returned tag goes to the view's addHobby; otherwise the server message
 * is shown as a toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserHobbyInfoResponse;

import okhttp3.Call;

class CreateHobbyCallback extends BasePresenter<UserHobbyContract.View>.ResponseCallback {

    final UserHobbyPresenter presenter;

    CreateHobbyCallback(UserHobbyPresenter userHobbyPresenter) {
        userHobbyPresenter.super();
        presenter = userHobbyPresenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The raw response is cast to String, so a response of any other type throws
        // ClassCastException here.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        UserHobbyInfoResponse hobbyListResponse = UserHobbyInfoResponse.parseToT(response, UserHobbyInfoResponse.class);
        // A null parse result ends handling with no message and no change to the grid.
        if (hobbyListResponse == null) {
            return;
        }
        if (hobbyListResponse.isState()) {
            presenter.getView().addHobby(hobbyListResponse.getData());
        } else {
            presenter.getView().showErrorToast(hobbyListResponse.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
