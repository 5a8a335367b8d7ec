/*
 * Handles the signing step of a withdrawal. A reply with a true state carries the signature in its
 * data, which is sent with the presenter's saved params to the final post. A false state shows a
 * fixed toast instead.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

class WithdrawCallback extends BasePresenter<TiXianContract.View>.ResponseCallback {

    final TiXianPresenter presenter;
    WithdrawCallback(TiXianPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String responseJson, int code) {
        DataStringBean bean = DataStringBean.parseToT(responseJson, DataStringBean.class);
        if (bean == null) {
            return;
        }

        if (bean.isState()) {
            // presenter.params is the map built by the withdraw call that sent this request, so
            // the signed post repeats exactly those fields.
            presenter.postWithSign(presenter.params, bean.getData());
        } else {
            presenter.getView().showMessageToast("加密失败");
        }

    }
}
