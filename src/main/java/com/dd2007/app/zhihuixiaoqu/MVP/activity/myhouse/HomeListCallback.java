/*
 * Handles the reply to the form sent by MyHousePresenter.submitParams: it hides the loading
 * indicator, parses the body as a HomeListBean and passes its data list to the view's showMembers.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeListBean;

import okhttp3.Call;

class HomeListCallback extends BasePresenter<MyHouseContract.MyHouseView>.ResponseCallback {

    final MyHousePresenter presenter;

    HomeListCallback(MyHousePresenter presenter) {
        // The qualified super call is needed because ResponseCallback is an inner class of
        // BasePresenter; it ties this callback to the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object object, int id) {
        handleResponse((String) object, id);
    }


    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        HomeListBean bean = JsonUtils.parseToT(response, HomeListBean.class);
        // A reply that does not parse stops here, after the loading indicator has already been
        // hidden.
        if (bean == null) return;
        presenter.getView().showMembers(bean.getData());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
