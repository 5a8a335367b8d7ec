/*
 * Network side of the intercom feature. Each method sends a POST form request, built by
 * RequestHelper with the given tag, to an intercom endpoint and passes the raw response to the
 * callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class TalkBackModelImpl extends RequestHelper implements TalkBackContract.TalkBackModel {
    /**
     * 创建并初始化
     *
     * @param tag 标识字符串
     */
    public TalkBackModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadKeys(BasePresenter.ResponseCallback callback) {
        // Posts to the key-query URL with no extra form fields.
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.IntercomUrls.queryIntercomInfoUrl).build().execute(callback);
    }

    @Override
    public void addDevice(String intercomId, String serialNumber, BasePresenter.ResponseCallback callback) {
               // The fragment passes the key id as intercomId and an empty serialNumber.
               getPostFormBuilder().url(ApiUrls.SmartGuardUrls.IntercomUrls.openDeviceUrl)
                .addParams("intercomId", intercomId)
                .addParams("serialNumber", serialNumber)
                .build()
                .execute(callback);
    }
}
