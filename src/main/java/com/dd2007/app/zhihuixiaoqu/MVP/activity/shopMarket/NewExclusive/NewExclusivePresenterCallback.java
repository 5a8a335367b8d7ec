/*
 * Receives the raw response of a new-exclusive list request, parses it with Gson into a
 * NewExclusiveBean, and passes it to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import com.google.gson.Gson;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;

class NewExclusivePresenterCallback extends BasePresenter<NewExclusiveContract.NewExclusiveContractView>.ResponseCallback {

    final NewExclusivePresenter presenter;

    NewExclusivePresenterCallback(NewExclusivePresenter presenter) {
        // Qualified superclass constructor call for an inner class, which ties this callback to
        // the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object obj, int id) {
        handleResponse((String) obj, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        // Loading is hidden before parsing, so it also ends when the body yields no bean.
        presenter.getView().hideLoading();
        NewExclusiveBean bean = new Gson().fromJson(response, NewExclusiveBean.class);
        // Gson returns null for an empty body; in that case the view is not updated.
        if (bean == null) {
            return;
        }

        presenter.getView().showNewExclusive(bean);


    }
}
