/*
 * Connects the turn-out screen to TurnOutModel, sending each transfer with a new TransferCallback
 * bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class TurnOutPresenter extends BasePresenter<TurnOutContract.TurnOutView> {

    /**
     * Typed as the contract interface, so the model is reached only through requestTransfer.
     */
    private TurnOutContract.TurnOutModelApi model;

    public TurnOutPresenter(String simpleName) {
        model = new TurnOutModel(simpleName);
    }

    public void transferBalance(String cardNo, String transferCardNo, String transferMoney) {
        model.requestTransfer(cardNo, transferCardNo, transferMoney, new TransferCallback(this));
    }
}
