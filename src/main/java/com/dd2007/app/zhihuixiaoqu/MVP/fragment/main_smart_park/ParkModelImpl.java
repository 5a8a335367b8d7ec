/*
 * Requests the car cloud card list as a form POST with no parameters, using RequestHelper with the
 * caller's tag; the reply goes straight to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class ParkModelImpl extends RequestHelper implements ParkContract.ParkModel {
    public ParkModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void fetchCarCards(BasePresenter<ParkContract.ParkView>.ResponseCallback callback) {
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.CarUrls.queryCloudCardMainsUrl).build().execute(callback);
    }
}
