/*
 * Builds the form POST requests for the card list screen, appending fixed endpoint paths to each
 * property address and handing the raw response to the caller's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;

public class CardListModel extends RequestHelper implements CardListContract.Model {

    private String userPhone;

    public CardListModel(String baseUrl) {
        super(baseUrl);
        // Read once at construction, so a phone change after this point is not seen by later list
        // requests.
        userPhone = BaseApplication.getUser().getPhone();
    }

    @Override
    public void loadCardList(String wyHouseUrl, BasePresenter<CardListContract.View>.ResponseCallback callBack) {
        Logger.error("VipCardList   " + wyHouseUrl);
        if (!wyHouseUrl.endsWith("/")) {
            wyHouseUrl = wyHouseUrl.concat("/");
        }
        getPostFormBuilder().addParams("mobileNo", userPhone)
                .url(wyHouseUrl + "netPark/appManagement/queryCardList.dd")
                .addParams("wyUrl", wyHouseUrl)
                .build()
                .execute(callBack);
    }

    @Override
    public void deleteCard(String wyHouseUrl, String cardId, BasePresenter<CardListContract.View>.ResponseCallback callback) {
        if (!wyHouseUrl.endsWith("/")) {
            wyHouseUrl = wyHouseUrl.concat("/");
        }

        // Delete needs only the card id; no phone number is sent.
        getPostFormBuilder().url(wyHouseUrl + "netPark/appManagement/deleteCardById.dd")
                .addParams("cardId", cardId).build().execute(callback);
    }
}
