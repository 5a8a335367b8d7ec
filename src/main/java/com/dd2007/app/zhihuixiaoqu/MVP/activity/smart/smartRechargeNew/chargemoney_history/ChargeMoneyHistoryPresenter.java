/*
 * Builds the model from the name handed in by the activity. Each loadHistory call is forwarded to
 * that model with a fresh callback bound to this presenter. The two ResultListener methods have
 * empty bodies here; results are passed on by that callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ChargeMoneyHistoryPresenter extends BasePresenter<ChargeMoneyHistoryContract.ChargeMoneyHistoryView> implements BasePresenter.ResultListener{
    private ChargeMoneyHistoryContract.ChargeMoneyHistoryModel model;


    public ChargeMoneyHistoryPresenter(String modelName) {
        super(false);
        this.model = new ChargeMoneyHistoryModelImpl(modelName);
    }

    @Override
    public void onSuccess(String resbody, int id) {

    }

    @Override
    public void onRequestLog(String requestUrl, int requestCode, int requestId) {

    }

    /**
     * The page is sent exactly as given, so the caller keeps count of pages.
     */
    public void loadHistory(String cardNo, int page) {
        model.fetchHistory(cardNo,page,new ChargeMoneyHistoryPresenterCallback(this));
    }


}
