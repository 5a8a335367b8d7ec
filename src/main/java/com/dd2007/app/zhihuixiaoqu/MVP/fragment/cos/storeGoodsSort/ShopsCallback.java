/*
 * Handles the reply to the item-list request that loadShops starts after showing loading. The
 * reply is cast to String, run through the base handling and the loading state is cleared. The
 * whole parsed ShopsBean then goes to showItems, or its message goes to showFailure when the state
 * flag is false.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

class ShopsCallback extends BasePresenter<StoreGoodsSortContract.View>.ResponseCallback {
    private final GoodsSortPresenter presenter;

    ShopsCallback(GoodsSortPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        ShopsBean mainItemsBean = JsonUtils.parseToT(response, ShopsBean.class);
        // A reply that fails to parse ends here silently.
        if (mainItemsBean == null) return;
        if (!mainItemsBean.isState()) {
            presenter.getView().showFailure(mainItemsBean.getMsg());
        } else {
            presenter.getView().showItems(mainItemsBean);
        }
    }
}
