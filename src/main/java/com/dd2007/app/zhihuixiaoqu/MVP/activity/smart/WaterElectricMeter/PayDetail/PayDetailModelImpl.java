/*
 * Model for the payment detail page that only passes its name to RequestHelper and adds no
 * requests.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class PayDetailModelImpl extends RequestHelper implements PayDetailContract.PayDetailModel {

    public PayDetailModelImpl(String simpleName) {
        super(simpleName);
    }
}
