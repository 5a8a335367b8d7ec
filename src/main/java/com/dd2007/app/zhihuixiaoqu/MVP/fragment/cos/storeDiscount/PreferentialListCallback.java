/*
 * Turns the discount list reply into view calls: after hiding the loading indicator it parses a
 * DiscountBaen and, on a true state, passes its PreferentialListBean list to showPreferentials,
 * otherwise the server message to showFailure.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

import okhttp3.Call;

class PreferentialListCallback extends BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback {
    final StoreDiscountPresenter presenter;

    PreferentialListCallback(StoreDiscountPresenter presenter) {
        // ResponseCallback is an inner class of the presenter
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // Assumes the body arrives as a String; any other type throws ClassCastException before
        // handling starts.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        DiscountBaen discountBaen = JsonUtils.parseToT(response, DiscountBaen.class);
        if (discountBaen == null) return;
        if (discountBaen.isState()) {
            List<PreferentialListBean> data = discountBaen.getData();
            // A null or empty list ends here without any view call, so the view keeps whatever it
            // showed before.
            if (data == null || data.isEmpty()) return;
            presenter.getView().showPreferentials(data);
        } else {
            presenter.getView().showFailure(discountBaen.getMsg());
        }
    }
}
