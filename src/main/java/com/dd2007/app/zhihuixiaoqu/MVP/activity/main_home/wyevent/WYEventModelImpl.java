/*
 * Sends the event list request as a form POST through the request helper, which is built with the
 * screen's tag. The raw response goes to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class WYEventModelImpl extends RequestHelper implements WYEventContract.WYEventModel {
    public WYEventModelImpl(String activityTag) {
        super(activityTag);
    }

    @Override
    public void loadWYEvents(String houseId, BasePresenter<WYEventContract.WYEventView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.findActivitiesUrl)
                .addParams("houseId", BaseApplication.getHomeDetailBean().getWyHouseId())
                .build()
                .execute(callback);
    }
}
