/*
 * Builds the model from the activity's name. On each loadHistory call it passes the card and page
 * on, together with a new callback bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryContract.RechargeHistoryView>{
    private RechargeHistoryContract.RechargeHistoryModel model;


    public RechargeHistoryPresenter(String modelName) {
        super(false);
        this.model = new RechargeHistoryModelImpl(modelName);
    }


    public void loadHistory(String cardNo, int page) {
        model.fetchHistory(cardNo,page,new RechargeHistoryPresenterCallback(this));
    }


}
