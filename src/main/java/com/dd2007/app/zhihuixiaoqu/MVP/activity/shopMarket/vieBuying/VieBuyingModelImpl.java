/*
 * Sends the flash-sale session request as a form POST carrying the signed-in user's mobile token,
 * and hands the response to the given callback. The tag goes to RequestHelper unchanged.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class VieBuyingModelImpl extends RequestHelper implements VieBuyingContract.VieBuyingModel {

    public VieBuyingModelImpl(String tag) {
        super(tag);
    }


    @Override
    public void requestSessions(BasePresenter<VieBuyingContract.VieBuyingView>.ResponseCallback responseCallback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.queryLimitedTimeRushUrl)
                .addParams("token", BaseApplication.getUser().getMobileToken())
                .build()
                .execute(responseCallback);
    }

}
