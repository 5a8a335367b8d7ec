/*
 * Handles the reply to queryInfo, which goes through the model's payProduct call, as a bean with a
 * state flag, a message and string data. A true state forwards the data string to
 * onQueryInfoResult; otherwise a message is shown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

class QueryInfoCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    QueryInfoCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        DataStringBean dataStringBean = JsonUtils.parseToT(s, DataStringBean.class);
        if (dataStringBean == null) return;
        if (!dataStringBean.isState()) {
            // A null or empty server message is replaced by a fixed no-data notice, so the shown
            // text is never blank.
            presenter.getView().showMsg(TextUtils.isEmpty(dataStringBean.getMsg()) ? "暂无返回数据" : "" + dataStringBean.getMsg());
            return;
        }
        presenter.getView().onQueryInfoResult(dataStringBean.getData());
    }
}
