/*
 * Parses the room-list reply into a UserHomeBean, hides loading and passes the result to
 * showHouseList. Unlike the tenant callback, it does not call the base handleResponse. Network
 * errors are passed to the base onError.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

import okhttp3.Call;

class SwitchHousePresenterCallback extends BasePresenter<SwitchHouseContract.View>.ResponseCallback {

    final SwitchHousePresenter presenter;

    SwitchHousePresenterCallback(SwitchHousePresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so this binds the callback to the
        // given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        UserHomeBean userHomeBean = JsonUtils.parseToT(response, UserHomeBean.class);
        presenter.getView().hideLoading();
        presenter.getView().showHouseList(userHomeBean);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
