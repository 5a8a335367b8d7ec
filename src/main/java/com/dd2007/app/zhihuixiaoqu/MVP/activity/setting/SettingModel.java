/*
 * Sends the update check as a form POST through RequestHelper's builder; the reply goes to the
 * supplied callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class SettingModel extends RequestHelper implements SettingContract.UpdateModel {
    public SettingModel(String mActivityNmae) {
        super(mActivityNmae);
    }

    @Override
    public void requestUpdate(String versionCode, String appId, String xtType, BasePresenter<SettingContract.UpdateView>.ResponseCallback callback) {
        // Form keys are "version", "appId" and "xtType", in the order the interface takes them.
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.checkVersionUrl)
                .addParams("version", versionCode)
                .addParams("appId", appId)
                .addParams("xtType", xtType)
                .build()
                .execute(callback);
    }
}
