/*
 * Handles the reply to submitMaiDan, which goes through the model's submitHouseOrder call, by
 * parsing it as a NewMaiDanBean. On a true state the created order's id from its data goes to
 * onMaiDanOrderCreated. On a false state a fixed message is shown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewMaiDanBean;

class SubmitHouseOrderCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    SubmitHouseOrderCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        NewMaiDanBean newMaiDanBean = JsonUtils.parseToT(s, NewMaiDanBean.class);
        if (newMaiDanBean == null) return;
        if (!newMaiDanBean.isState()) {
            // The server message is not used; every false state shows the same fixed text.
            presenter.getView().showMsg("数据返回false");
            return;
        }
        presenter.getView().onMaiDanOrderCreated(newMaiDanBean.getData().getId());
    }
}
