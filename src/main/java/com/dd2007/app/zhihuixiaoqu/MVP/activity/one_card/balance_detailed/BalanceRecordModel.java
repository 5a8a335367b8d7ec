/*
 * Builds the two POST form requests for the balance-record screen through RequestHelper and sends
 * each one, passing the reply to the given ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;

public class BalanceRecordModel extends RequestHelper {
    public BalanceRecordModel(String simpleName) {
        super(simpleName);
    }

    public void requestBalanceDetailed(String cardNo, BasePresenter<BalanceRecordContract.BalanceRecordView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(SmartGuardUrls.ChargeUrls.queryChargeCardBalanceDetailUrl)
                .addParams("cardNo", cardNo)
                .build()
                .execute(callback);
    }

    /**
     * pageIndex is sent as text and the page size is fixed at 10. The end of the list is detected
     * only when a page comes back empty, not when it holds fewer than 10 records.
     */
    public void requestTurnOutRecords(String cardNo, int pageIndex, BasePresenter<BalanceRecordContract.BalanceRecordView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(SmartGuardUrls.ChargeUrls.queryChargeTransferRecordUrl)
                .addParams("cardNo", cardNo)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .build()
                .execute(callback);
    }

}
