/*
 * Turns the activity's load calls into model requests, giving each request its own callback class
 * that parses the reply and calls back into the view. Each callback receives this presenter so
 * that it can reach the current view through getView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class BalancePresenter extends BasePresenter<BalanceContract.BalanceView> {
    private BalanceContract.BalanceModel model;
    public BalancePresenter(String simpleName) {
        model = new BalanceModelImpl(simpleName);
    }

    public void loadChargeMenus(String houseId) {
        // Only the menu request replaces null with ""; the other requests pass their arguments
        // unchanged.
        if (houseId==null){
            houseId = "";
        }
        model.loadChargeMenus(houseId,new RechargeMenuCallback(this));
    }

    public void loadCardList(String cardNo, String houseId) {
        model.loadCardList(cardNo,houseId,new CardListCallback(this));
    }

    public void loadCardBalance(String cardNo) {
        model.loadCardBalance(cardNo,new CardBalanceCallback(this));
    }

    public void loadRechargeInfo(String cardNo) {
        model.loadRechargeInfo(cardNo,new RechargeCardInfoCallback(this));
    }
}
