/*
 * Builds its model from the screen name and starts page loads, pairing each request with a
 * callback that remembers which page was asked for.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class PayRankPresenter extends BasePresenter<PayRankContract.PayRankView> {
  private PayRankContract.PayRankModel model;

  public PayRankPresenter(String simpleName) {
    model = new PayRankModelImpl(simpleName);
  }

  public void loadPayRank(int pageIndex,String meterType,String meterIds) {
    model.loadPayRank(pageIndex,meterType,meterIds, new PayRankPresenterCallback(this, pageIndex));
  }
}
