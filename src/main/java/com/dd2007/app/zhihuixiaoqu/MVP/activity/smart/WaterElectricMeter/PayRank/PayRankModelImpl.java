/*
 * Sends the recharge-record query as a form POST through the request builder inherited from
 * RequestHelper, and hands the raw reply to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class PayRankModelImpl extends RequestHelper implements PayRankContract.PayRankModel {
  public PayRankModelImpl(String simpleName) {
    super(simpleName);
  }

  @Override
  public void loadPayRank(int pageIndex, String meterType, String meterIds,
          BasePresenter<PayRankContract.PayRankView>.ResponseCallback responseCallback) {
    // pageIndex is sent as decimal text, so 3 becomes "3", and the page size is fixed at "20".
    getPostFormBuilder().url(ApiUrls.SmartGuardUrls.MeterUrls.queryRechargeRecordDataUrl)
            .addParams("meterType", meterType)
            .addParams("meterIds", meterIds)
            .addParams("pageIndex", pageIndex + "")
            .addParams("pageSize", "20")
            .build()
            .execute(responseCallback);
  }
}
