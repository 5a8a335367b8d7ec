/*
 * Holds a recharge model built from the screen's tag and implements the result listener with empty
 * onSuccess and onRequestLog, so any response delivered to them has no effect.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> implements BasePresenter.ResultListener {

    private RechargeContract.RechargeModel model;

    public RechargePresenter(String tag) {
        model = new RechargeModelImpl(tag);
    }


    @Override
    public void onSuccess(String response, int id) {

    }

    @Override
    public void onRequestLog(String response, int id, int code) {

    }

}
