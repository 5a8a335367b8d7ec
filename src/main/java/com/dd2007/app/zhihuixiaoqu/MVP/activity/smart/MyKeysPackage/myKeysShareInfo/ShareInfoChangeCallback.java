/*
 * Handles the reply to a share-state change. A false state shows the server message and stops. A
 * true state shows the message and then asks the view to reload the record. An unparseable body
 * ends with no message, and errors go only to the base handler.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class ShareInfoChangeCallback extends BasePresenter<ShareInfoContract.ShareInfoView>.ResponseCallback
{
    final ShareInfoPresenter presenter;

    ShareInfoChangeCallback(ShareInfoPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the HTTP client delivers the body as a String.
        handleResponse((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id){
        super.handleResponse(response, id);

        JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
        if (result == null) {
            return;
        }
        if (!result.isState()) {
            (presenter.getView()).showMessageToast(result.getMsg());
            return;
        }

        (presenter.getView()).showMessageToast(result.getMsg());
        (presenter.getView()).reloadShareInfo();

    }
}
