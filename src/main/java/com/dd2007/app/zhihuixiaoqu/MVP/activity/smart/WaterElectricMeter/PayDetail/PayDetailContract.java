/*
 * Empty model and view contracts for the payment detail page; the view adds nothing to BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class PayDetailContract  {
    public interface PayDetailModel{
    }

    public interface PayDetailView extends BaseView {
    }
}
