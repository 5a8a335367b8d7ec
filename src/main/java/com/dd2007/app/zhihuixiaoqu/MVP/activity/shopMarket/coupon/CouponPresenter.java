/*
 * Connects both coupon screens to CouponModel. loadCoupons passes the status string on and
 * supplies a new CouponPresenterCallback, which delivers the parsed list to the attached view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class CouponPresenter extends BasePresenter<CouponContract.CouponContractView> implements BasePresenter.ResultListener {
    private CouponContract.CouponContractModel model;

    public CouponPresenter(String tag) {
        // The activity's tag is handed to the model, which passes it to its RequestHelper base.
        model = new CouponModel(tag);
    }

    @Override
    public void onSuccess(String url, int code) {

    }
    @Override
    public void onRequestLog(String log, int logType, int logLevel) {

    }
    /**
     * 按状态加载优惠券
     * @param sta      状态
     */
    public void loadCoupons(String sta){
        model.loadCoupons(sta,new CouponPresenterCallback(this));
    }
}
