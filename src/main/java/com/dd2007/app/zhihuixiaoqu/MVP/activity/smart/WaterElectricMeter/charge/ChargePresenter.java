/*
 * Presenter for the charge screen; it only creates its model from the screen name and adds no
 * actions.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ChargePresenter extends BasePresenter<ChargeContract.ChargeView> {
  private ChargeContract.ChargeModel model;

  public ChargePresenter(String simpleName) {
    model=new ChargeModelImpl(simpleName);
  }
}
