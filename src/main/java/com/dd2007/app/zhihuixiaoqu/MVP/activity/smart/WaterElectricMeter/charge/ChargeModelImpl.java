/*
 * Model for the charge screen with no requests of its own; it only passes the screen name to
 * RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class ChargeModelImpl extends RequestHelper implements ChargeContract.ChargeModel {
  public ChargeModelImpl(String simpleName) {
    super(simpleName);
  }
}
