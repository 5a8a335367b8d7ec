/*
 * Parses a coupon response with JsonUtils into a DiscountBaen, then either hands its coupon list
 * to the view or shows the server's message as an error toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

class CouponPresenterCallback extends BasePresenter<CouponContract.CouponContractView>.ResponseCallback{

    final CouponPresenter presenter;

    CouponPresenterCallback(CouponPresenter presenter) {
        // Qualified superclass constructor call that ties this inner-class callback to the given
        // presenter.
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onResponse(Object obj, int id) {
        handleResponse((String) obj, id);
    }
    @Override
    public void handleResponse(String response, int id) {
        // Loading is hidden first, so it ends on every outcome, including a body that parses to
        // null.
        presenter.getView().hideLoading();
        DiscountBaen bean = JsonUtils.parseToT(response, DiscountBaen.class);
        if(bean == null){return;}
        // When state is true but data is null or empty, the method returns without calling
        // showCoupons, so the adapter keeps its previous content or empty view. When state is
        // false, getMsg is shown and the list is left untouched.
        if (bean.isState()) {
            List<PreferentialListBean> datas = bean.getData();
            if (datas == null || datas.isEmpty()) {
                return;
            }
            presenter.getView().showCoupons(datas);

        }else {
            presenter.getView().showErrorToast(bean.getMsg());
        }
    }
}
