/*
 * Requests every vote for the current home with a POST form and passes the reply to the given
 * callback. It reads houseId and propertyId from the home held by BaseApplication.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class VoteModelImpl extends RequestHelper implements VoteContract.VoteModel {


    public VoteModelImpl(String simpleName) {
        super(simpleName);
    }


    @Override
    public void loadVotes(BasePresenter<VoteContract.VoteView>.ResponseCallback callback) {
        // Both ids are read from getHomeDetailBean at call time, so a change of home affects the
        // next request.
        getPostFormBuilder().url(ApiUrls.WyUrls.findAllWxToupiaoUrl)
                .addParams("houseId", BaseApplication.getHomeDetailBean().getWyHouseId())
                .addParams("propertyId", BaseApplication.getHomeDetailBean().getPropertyId())
                .build().execute(callback);
    }


}
