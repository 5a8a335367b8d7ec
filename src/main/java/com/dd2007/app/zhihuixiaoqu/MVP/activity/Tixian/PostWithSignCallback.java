/*
 * Handles the last step of a withdrawal, the signed post to the cash-withdrawal endpoint. On a
 * true state, the server's data string goes to the view, which shows it and closes the screen.
 * Otherwise the server message is toasted.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

class PostWithSignCallback extends BasePresenter<TiXianContract.View>.ResponseCallback {

    final TiXianPresenter presenter;
    PostWithSignCallback(TiXianPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String responseJson, int code) {
        DataStringBean bean = JsonUtils.parseToT(responseJson, DataStringBean.class);
        if (bean == null) {
            return;
        }

        if (!bean.isState()) {
            // Prefixing with an empty string turns a null message into the text null rather than
            // passing null to the toast.
            presenter.getView().showMessageToast(""+bean.getMsg());
            return;
        }

        presenter.getView().onWithdrawResult(bean.getData());
    }
}
