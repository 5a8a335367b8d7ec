/*
 * Posts the event id as hdId to the sign-up check URL and passes the raw string reply to the
 * caller's callback. Unlike the apply model, it sends no home detail.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.callback.StringCallback;

public class WYEventInfoModelImpl extends RequestHelper implements WYEventInfoContract.WYEventInfoModel {


    public WYEventInfoModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void fetchInfo(String id, StringCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.isYibaomingUrl)
                .addParams("hdId",id)
                .build()
                .execute(callback);
    }
}
