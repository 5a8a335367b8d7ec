/*
 * Sends the balance transfer as a POST form with source card, destination card and amount, passing
 * the reply to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;

public class TurnOutModel extends RequestHelper implements TurnOutContract.TurnOutModelApi {
    public TurnOutModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void requestTransfer(String cardNo, String transferCardNo, String transferMoney, BasePresenter<TurnOutContract.TurnOutView>.ResponseCallback callback) {
        // transferMoney is sent unchanged; the screen passes the trimmed text from the amount
        // field.
        getPostFormBuilder()
                .url(SmartGuardUrls.ChargeUrls.chargeTransferUrl)
                .addParams("cardNo", cardNo)
                .addParams("transferCardNo", transferCardNo)
                .addParams("transferMoney", transferMoney)
                .build()
                .execute(callback);
    }
}
