/*
 * Handles the reply to queryPayInfo, which goes through the model's payByCoupon call. A true state
 * hands the data string to onPayInfoResult, a false state shows the server message, and a null
 * parse is ignored.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

class QueryPayInfoCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    QueryPayInfoCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        DataStringBean dataStringBean = JsonUtils.parseToT(s, DataStringBean.class);
        if (dataStringBean == null) return;
        if (!dataStringBean.isState()) {
            // There is no fallback text here, unlike QueryInfoCallback: a null message is shown as
            // the text null and an empty one as an empty string.
            presenter.getView().showMsg("" + dataStringBean.getMsg());
            return;
        }
        presenter.getView().onPayInfoResult(dataStringBean.getData());
    }
}
