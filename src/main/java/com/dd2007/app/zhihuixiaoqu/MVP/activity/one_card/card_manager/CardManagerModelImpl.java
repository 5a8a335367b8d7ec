/*
 * Sends the unlink request as a form POST to the relation-cancel URL. The form carries the
 * signed-in user's id and name plus the card number, and the reply goes to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class CardManagerModelImpl extends RequestHelper implements CardManagerContract.CardManagerModel{

    public CardManagerModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void unbindCard(String cardNo, BasePresenter.ResponseCallback callback) {
        String appUserId = BaseApplication.getUserId();
        // Requires a non-null user from BaseApplication. Otherwise this throws before any request
        // is built.
        String appUserName = BaseApplication.getUser().getUserName();
        getPostFormBuilder()
                .url(ApiUrls.CardUrls.relationCancelUrl)
                .addParams("appUserId", appUserId)
                .addParams("appUserName", appUserName)
                .addParams("cardNo", cardNo)
                .build().execute(callback);
    }
}
