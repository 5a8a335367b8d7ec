/*
 * Sends the balance screen's four POST form requests through RequestHelper's builder, one endpoint
 * per method, and hands each raw reply to the callback it is given. Parameters are added exactly
 * as received; houseId is non-null in the menu request only because the presenter replaces null
 * with "".
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class BalanceModelImpl extends RequestHelper implements BalanceContract.BalanceModel {
    /**
     * simpleName is forwarded to RequestHelper; the presenter passes in the activity's simpleName.
     */
    public BalanceModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadChargeMenus(String houseId,BasePresenter<BalanceContract.BalanceView>.ResponseCallback responseCallback) {
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.ChargeUrls.queryClubCardPackagesUrl)
                .addParams("houseId",houseId).build().execute(responseCallback);
    }

    @Override
    public void loadCardList(String cardNo,String houseId, BasePresenter<BalanceContract.BalanceView>.ResponseCallback responseCallback) {
        // Sends both the card number and the house, and the reply becomes the list of cards a
        // balance can be moved to.
        getPostFormBuilder().url(ApiUrls.CardUrls.queryCardNoAndBalanceUrl)
                .addParams("cardNo",cardNo)
                .addParams("houseId",houseId)
                .build().execute(responseCallback);
    }

    @Override
    public void loadCardBalance(String cardNo,BasePresenter<BalanceContract.BalanceView>.ResponseCallback responseCallback) {
        // Used for card types other than "0"; its reply is parsed as CardInfoByNoResponse for
        // chargeBalance.
        getPostFormBuilder().url(ApiUrls.CardUrls.queryCardInfoByNoUrl)
                .addParams("cardNo",cardNo)
                .build().execute(responseCallback);
    }

    @Override
    public void loadRechargeInfo(String cardNo,BasePresenter<BalanceContract.BalanceView>.ResponseCallback responseCallback) {
        // Used for card type "0"; its reply is parsed as RechargeCardInfoResponse for accmoney.
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.ChargeUrls.queryCardInfoUrl)
                .addParams("cardNo",cardNo)
                .build().execute(responseCallback);
    }
}
