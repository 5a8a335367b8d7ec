/*
 * Handles the server reply to saving the user's chosen hobby tags. It hides the loading state and
 * parses the reply. On success it shows a toast, posts the "userHobby" event on the default
 * EventBus and closes the page; otherwise it shows the server's message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

class AddHobbiesCallback extends BasePresenter<UserHobbyContract.View>.ResponseCallback {

    final UserHobbyPresenter presenter;

    AddHobbiesCallback(UserHobbyPresenter userHobbyPresenter) {
        // The qualified super call binds this inner-class callback to the given presenter
        // instance, as Java requires for an inner superclass.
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
        JsonUtils request = JsonUtils.parseToT(response, JsonUtils.class);
        // When parsing yields null, nothing more is shown; loading was already hidden above.
        if (request == null) {
            return;
        }
        if (request.isState()) {
            presenter.getView().showErrorToast("添加成功");
            EventBus.getDefault().post("userHobby");
            presenter.getView().closePage();
        } else {
            presenter.getView().showErrorToast(request.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
