/*
 * Sends the three card requests as form POSTs, each handing the raw reply to the callback it was
 * given. The user id and profile are read from BaseApplication at the time each request is built.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class OneCardModelImpl extends RequestHelper implements OneCardContract.OneCardModel {
    public OneCardModelImpl(String simpleName) {
        // The simple name is passed to RequestHelper unchanged; the presenter supplies the
        // activity's simple name.
        super(simpleName);
    }

    @Override
    public void loadCards(BasePresenter.ResponseCallback callback) {
        String userId = BaseApplication.getUserId();
        getPostFormBuilder()
                .url(ApiUrls.CardUrls.queryCardInfoUrl)
                .addParams("appUserId", userId)
                .build()
                .execute(callback);
    }


    @Override
    public void changeCardSign(String cardNo, int sign, BasePresenter.ResponseCallback callback) {
        String userId = BaseApplication.getUserId();
        String userName = BaseApplication.getUser().getUserName();
        String phone = BaseApplication.getUser().getPhone();
        getPostFormBuilder()
                .url(ApiUrls.CardUrls.disableOrStartCardUrl)
                .addParams("appUserId", userId)
                .addParams("appUserName", userName)
                .addParams("phoneNo", phone)
                .addParams("cardNo", cardNo)
                .addParams("sign", String.valueOf(sign))
                .build()
                .execute(callback);
    }

    @Override
    public void queryCardInfo(String cardNo, BasePresenter.ResponseCallback callback) {
        // Only the card number is sent here, with no user parameters.
        getPostFormBuilder()
                .url(ApiUrls.CardUrls.queryCardInfoByNoUrl)
                .addParams("cardNo", cardNo)
                .build()
                .execute(callback);
    }
}
