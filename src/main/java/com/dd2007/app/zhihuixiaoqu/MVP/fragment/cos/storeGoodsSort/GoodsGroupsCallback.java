/*
 * Turns the reply to a group-list request into a call on the presenter's view. The reply is cast
 * to String and parsed as CosMainItemsGroupResponse. Its data goes to showGroups when the state
 * flag is true, or its message goes to showError otherwise.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import okhttp3.Call;

/**
 * 获取商品分组情况的回调
 */
class GoodsGroupsCallback extends BasePresenter<StoreGoodsSortContract.View>.ResponseCallback {
    private final GoodsSortPresenter presenter;
    
    GoodsGroupsCallback(GoodsSortPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }
    
    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }
    
    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        CosMainItemsGroupResponse bean = JsonUtils.parseToT(response, CosMainItemsGroupResponse.class);
        // An unparsable reply is dropped without notice, and no hideLoading is called here, which
        // matches loadGoodsGroups, since that method never shows loading.
        if (bean == null) return;
        if (!bean.isState()){
            presenter.getView().showError(bean.getMsg());
        } else {
            presenter.getView().showGroups(bean.getData());
        }
    }
    
    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
