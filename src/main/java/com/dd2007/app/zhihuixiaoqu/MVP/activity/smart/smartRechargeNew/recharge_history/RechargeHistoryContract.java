/*
 * Pairs a view that adds showHistory to BaseView with a model that fetches one page for a card.
 * The model reports to a ResponseCallback, an inner class of BasePresenter and hence tied to a
 * single presenter instance.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class RechargeHistoryContract {
    public interface RechargeHistoryView extends BaseView {
        void showHistory(RechargeHistoryResponse rechargeHistoryResponse);
    }

    public interface RechargeHistoryModel {
        void fetchHistory(String cardNo, int page, BasePresenter<RechargeHistoryView>.ResponseCallback callback);
    }
}
