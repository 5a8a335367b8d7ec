/*
 * Sends three intercom actions as form POSTs to the guard endpoints: open door, answer and hang
 * up. Each request carries the logged-in user's phone and the call record id, and the caller's
 * callback receives the server reply. Opening the door also sends the device id, user name, a
 * fixed user type of "1" and a home address.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;

public class TalkBackModel extends RequestHelper implements TalkBackContract.Model {
    public TalkBackModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void openDoor(String deviceId, String recordId, BasePresenter<TalkBackContract.View>.ResponseCallback responseCallback) {
        // A logged-in user is required, since its name and phone are read with no null check.
        UserBean userBean = BaseApplication.getUser();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Stays empty when no home is selected, so the homeAddress parameter is still sent, just
        // blank.
        String address = "";
        if (homeDetailBean != null) {
            // The four names are joined with no separator, e.g. "A" + "3" + "2" + "P" gives
            // "A32P".
            address = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
        }
        createPostFormBuilderWithAppType()
                .url(GuardUrls.sendOpenGuardUrl)
                .addParams("deviceId", deviceId)
                .addParams("name", userBean.getUserName())
                .addParams("mobile", userBean.getPhone())
                .addParams("userType", "1")
                .addParams("homeAddress", address)
                .addParams("recordId", recordId)
                .build().execute(responseCallback);
    }

    @Override
    public void acceptCall(String recordId, BasePresenter<TalkBackContract.View>.ResponseCallback responseCallback) {
        UserBean userBean = BaseApplication.getUser();
        createPostFormBuilderWithAppType()
                .url(GuardUrls.callAnswerUrl)
                .addParams("mobile", userBean.getPhone())
                .addParams("recordId", recordId)
                .build()  .execute(responseCallback);
    }

    @Override
    public void rejectCall(String recordId, BasePresenter<TalkBackContract.View>.ResponseCallback responseCallback) {
        UserBean userBean = BaseApplication.getUser();
        createPostFormBuilderWithAppType()
                .url(GuardUrls.callHangUpUrl)
                .addParams("mobile", userBean.getPhone())
                .addParams("recordId", recordId)
                .build()  .execute(responseCallback);
    }
}
