/*
 * Declares the contract for the recharge-record list. The model takes a page index, meter type and
 * meter ids and reports back through a presenter callback, and the view receives parsed responses.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class PayRankContract {
  public interface PayRankModel {
    void loadPayRank(int pageIndex,String meterType, String meterIds,BasePresenter<PayRankView>.ResponseCallback responseCallback);
  }

  public interface PayRankView extends BaseView {
    void showRechargeRecords(MeterRechargeRecordResponse response);

    /**
     * Ends the refresh indicator; the callback calls it for page 1 and on any error.
     */
    void finishLoading();
  }
}
