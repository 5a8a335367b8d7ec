/*
 * Declares the view callbacks the balance-record screen provides: one to show balance-detail
 * entries, one to show a page of turn-out records, and one to signal that paging returned no more
 * records.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

import java.util.List;

public class BalanceRecordContract {

    interface BalanceRecordView extends BaseView {
        void showBalanceDetailed(List<OneCardBlanceDetailedResponse.DataBean> dataBeans);
        void showTurnOutRecords(List<TurnOutRecordResponse.DataBean> dataBeans);
        void onNoMoreRecords();
    }
}
