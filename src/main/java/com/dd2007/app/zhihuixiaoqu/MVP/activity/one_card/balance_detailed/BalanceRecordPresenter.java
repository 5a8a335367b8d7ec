/*
 * Connects the balance-record screen to BalanceRecordModel. Each load call sends one request with
 * a new callback bound to this presenter, and that callback passes the parsed reply to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class BalanceRecordPresenter extends BasePresenter<BalanceRecordContract.BalanceRecordView> {

    private BalanceRecordModel model;

    public BalanceRecordPresenter(String simpleName) {
        model = new BalanceRecordModel(simpleName);
    }

    public void loadBalanceDetailed(String cardNo) {
        model.requestBalanceDetailed(cardNo, new BalanceDetailedCallback(this));
    }

    public void loadTurnOutRecords(String cardNo, int pageIndex) {
        model.requestTurnOutRecords(cardNo, pageIndex, new TurnOutRecordCallback(this));
    }
}
