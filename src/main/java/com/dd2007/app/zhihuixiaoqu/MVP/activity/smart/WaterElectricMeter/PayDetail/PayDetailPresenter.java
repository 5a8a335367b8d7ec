/*
 * Presenter for the payment detail page; it only creates a PayDetailModelImpl from the given name
 * and adds no methods.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class PayDetailPresenter extends BasePresenter<PayDetailContract.PayDetailView> {
    private PayDetailContract.PayDetailModel model;

    public PayDetailPresenter(String simpleName) {
        model = new PayDetailModelImpl(simpleName);
    }
}
