/*
 * Sends the card query and card delete requests as form POSTs with cardId, each to its own path
 * appended to the given base URL. Each response is handed to the supplied callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class CheckTypeModelImpl extends RequestHelper implements CheckTypeContract.CheckTypeModel {
    public CheckTypeModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void queryCard(String wyUrl, String cardId, BasePresenter<CheckTypeContract.CheckTypeView>.ResponseCallback callback) {
        // Adds a trailing slash when it is missing, so a base URL with or without one yields
        // exactly one slash before the netPark path.
        if (!wyUrl.endsWith("/")) {
            wyUrl += "/";
        }
        getPostFormBuilder()
                .url(wyUrl + "netPark/appManagement/queryCardById.dd")
                .addParams("cardId", cardId)
                .build()
                .execute(callback);
    }

    @Override
    public void deleteCard(String wyUrl, String cardId, BasePresenter<CheckTypeContract.CheckTypeView>.ResponseCallback callback) {
        if (!wyUrl.endsWith("/")) {
            wyUrl += "/";
        }
        getPostFormBuilder()
                .url(wyUrl + "netPark/appManagement/deleteCardById.dd")
                .addParams("cardId", cardId)
                .build()
                .execute(callback);
    }
}
