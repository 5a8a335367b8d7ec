/*
 * Passes update-check requests from the activity to SettingModel, giving each request its own
 * UpdateCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.UpdateView> implements BasePresenter.ResultListener {
    private SettingContract.UpdateModel model;

    public SettingPresenter(String mActivityNmae) {
        model = new SettingModel(mActivityNmae);
    }

    public void loadUpdate(String versionCode, String appId, String xtType) {
        // Each call builds a new callback bound to this presenter, so the reply reaches whatever
        // view getView returns at that moment.
        model.requestUpdate(versionCode, appId, xtType, new UpdateCallback(this));
    }


    /**
     * Does nothing, because update replies go through UpdateCallback.
     */
    @Override
    public void onSuccess(String result, int resultCode) {

    }

    @Override
    public void onRequestLog(String log, int requestCode, int responseCode) {

    }
}
