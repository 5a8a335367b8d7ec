/*
 * Turns the reply to the hobby-list request into a list for the view. On success the server's list
 * goes to showHobbyList. A null parse result or a failed state sends an empty list instead; the
 * failed state first shows the server message as a toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserHobbyListResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class LoadHobbiesCallback extends BasePresenter<UserHobbyContract.View>.ResponseCallback {

    final UserHobbyPresenter presenter;

    LoadHobbiesCallback(UserHobbyPresenter userHobbyPresenter) {
        userHobbyPresenter.super();
        presenter = userHobbyPresenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        UserHobbyListResponse hobbyListResponse = UserHobbyListResponse.parseToT(response, UserHobbyListResponse.class);
        if (hobbyListResponse == null) {
            // A fresh ArrayList is passed because showHobbyList appends its own tile to whatever
            // list it gets. An empty list still gives a grid holding that single tile.
            List<UserHobbyBean> beans = new ArrayList<>();
            presenter.getView().showHobbyList(beans);
            return;
        }
        if (hobbyListResponse.isState()) {
            List<UserHobbyBean> beans = hobbyListResponse.getData();
            presenter.getView().showHobbyList(beans);
        } else {
            presenter.getView().showErrorToast(hobbyListResponse.getMsg());
            List<UserHobbyBean> beans = new ArrayList<>();
            presenter.getView().showHobbyList(beans);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
