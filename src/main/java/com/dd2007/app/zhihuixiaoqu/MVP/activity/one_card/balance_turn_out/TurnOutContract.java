/*
 * Declares the success callback of the turn-out view and the single transfer request of its model.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class TurnOutContract {
    interface TurnOutView extends BaseView {
        void onTurnOutSuccess();
    }

    interface TurnOutModelApi {
        void requestTransfer(String cardNo, String transferCardNo, String transferMoney, BasePresenter<TurnOutView>.ResponseCallback callback);
    }
}
