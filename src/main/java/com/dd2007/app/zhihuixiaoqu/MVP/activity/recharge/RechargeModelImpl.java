/*
 * Recharge model with no requests of its own; it only passes the tag to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class RechargeModelImpl extends RequestHelper implements RechargeContract.RechargeModel {
    public RechargeModelImpl(String tag) {
        super(tag);
    }
}
