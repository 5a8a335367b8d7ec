/*
 * Handles the reply to a single-item detail request. After the base handling it ends the view's
 * loading state and parses the reply as ShopDetailsBean. It then passes the data to
 * showItemDetail, or, when the state flag is false, shows the server message as a short toast
 * rather than through the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;

import okhttp3.Call;

class ShopDetailsCallback extends BasePresenter<StoreGoodsSortContract.View>.ResponseCallback {
    private final GoodsSortPresenter presenter;

    ShopDetailsCallback(GoodsSortPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        // Loading is hidden before parsing, so it still ends when the reply cannot be parsed and
        // the method returns early.
        presenter.getView().hideLoading();
        ShopDetailsBean detailsBean = JsonUtils.parseToT(response, ShopDetailsBean.class);
        if (detailsBean == null) return;
        if (!detailsBean.isState()) {
            ToastUtils.showShort(detailsBean.getMsg());
        } else {
            presenter.getView().showItemDetail(detailsBean.getData());
        }
    }
}
