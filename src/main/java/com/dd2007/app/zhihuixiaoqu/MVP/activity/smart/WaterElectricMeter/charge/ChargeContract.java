/*
 * Empty contract pairing the charge screen's view and model; neither declares any methods.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class ChargeContract {
  public interface ChargeModel {
  }

  public interface ChargeView extends BaseView  {
  }
}
