/*
 * Declares the empty view and model interfaces that join the recharge screen to its presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class RechargeContract {
    public interface RechargeView extends BaseView {

    }

    public interface RechargeModel {

    }
}
