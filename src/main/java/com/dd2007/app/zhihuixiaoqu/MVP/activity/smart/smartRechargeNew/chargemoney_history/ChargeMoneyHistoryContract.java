/*
 * Declares the two sides of the record list. The view adds showHistory to BaseView. The model
 * requests one page for a card and reports to a ResponseCallback, which is an inner class of
 * BasePresenter and so belongs to one presenter instance.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryContract {
    public interface ChargeMoneyHistoryView extends BaseView {
        void showHistory(ChargeMoneyHistoryResponse chargeMoneyHistoryResponse);
    }

    public interface ChargeMoneyHistoryModel {
        void fetchHistory(String cardNo, int page, BasePresenter<ChargeMoneyHistoryView>.ResponseCallback callback);
    }
}
