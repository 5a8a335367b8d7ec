/*
 * Handles the flash-sale list response for the search screen. It hides the progress bar first and
 * parses the JSON into a VieBuyingListBean. Only when parsing yields a non-null bean does it pass
 * the bean to the presenter's view for display.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;

class VieBuyingListCallback extends BasePresenter<VieBuyingSearchContract.View>.ResponseCallback {
    private final VieBuyingSearchPresenter presenter;

    VieBuyingListCallback(VieBuyingSearchPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String json, int id) {
        presenter.getView().hideProgressBar();
        VieBuyingListBean bean = JsonUtils.parseToT(json, VieBuyingListBean.class);
        if (bean == null) {
            return;
        }
        presenter.getView().showBuyingList(bean);
    }
}
