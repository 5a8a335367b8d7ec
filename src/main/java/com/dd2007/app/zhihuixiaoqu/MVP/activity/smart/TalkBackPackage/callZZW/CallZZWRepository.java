/*
 * Builds the two call-screen requests as POST forms on RequestHelper's builder and passes the
 * supplied callback to execute, so results arrive through the presenter's ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class CallZZWRepository extends RequestHelper implements CallZZWContract.CallZZWModel {
    public CallZZWRepository(String tag) {
        super(tag);
    }

    @Override
    public void requestCallBySerial(String serialNumber, BasePresenter<CallZZWContract.CallZZWView>.ResponseCallback callback) {
        // The connect endpoint gets the serial number as its only form field.
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.IntercomUrls.connectUrl)
                .addParams("serialNumber", serialNumber)
                .build().execute(callback);
    }

    @Override
    public void requestOpenDoor(String intercomId, String serialNumber, BasePresenter<CallZZWContract.CallZZWView>.ResponseCallback callback) {
        // The open-door form carries both identifiers, and the interface's key parameter is posted
        // under the name intercomId.
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.IntercomUrls.openDeviceUrl)
                .addParams("intercomId", intercomId)
                .addParams("serialNumber", serialNumber)
                .build().execute(callback);
    }
}
