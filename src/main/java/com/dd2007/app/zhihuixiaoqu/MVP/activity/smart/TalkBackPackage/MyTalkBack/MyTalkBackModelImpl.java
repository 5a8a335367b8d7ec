/*
 * Builds the two intercom POST form requests and hands each response to the given callback. The
 * list request adds no parameters of its own. The open-door request adds intercomId and
 * serialNumber. Both start from getPostFormBuilder of RequestHelper, which is built with the
 * caller's class name.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class MyTalkBackModelImpl extends RequestHelper implements TalkBackListener.Model {

    public MyTalkBackModelImpl(String clsName) {
        super(clsName);
    }

    @Override
    public void requestList(BasePresenter<TalkBackListener.View>.ResponseCallback responseCallback) {
        // No parameters are added. The list request carries only what getPostFormBuilder
        // supplies.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.IntercomUrls.queryIntercomInfoUrl)
                .build()
                .execute(responseCallback);
    }

    @Override
    public void requestOpenDoor(String intercomId, String serialNumber, BasePresenter<TalkBackListener.View>.ResponseCallback responseCallback) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.IntercomUrls.openDeviceUrl)
                .addParams("intercomId", intercomId)
                .addParams("serialNumber", serialNumber)
                .build()
                .execute(responseCallback);
    }
}
