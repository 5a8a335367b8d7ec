/*
 * Delivers a fetched invitation record to the view. The loading indicator is hidden on both error
 * and response. An unparseable body shows a parse-error toast and a false state shows the server
 * message. Only a true state passes the record's data to showShareInfo.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyKayShareInfoResponse;

import okhttp3.Call;

class ShareInfoLoadCallback extends BasePresenter<ShareInfoContract.ShareInfoView>.ResponseCallback
{
    final ShareInfoPresenter presenter;

    ShareInfoLoadCallback(ShareInfoPresenter presenter) {
        // The qualified super call makes this presenter the enclosing instance of the inherited
        // inner ResponseCallback.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        (presenter.getView()).hideLoading();
    }

    @Override
    public void handleResponse(String response, int id){
        super.handleResponse(response, id);
        (presenter.getView()).hideLoading();

        MyKayShareInfoResponse result = JsonUtils.parseToT(response, MyKayShareInfoResponse.class);
        if (result == null) {
            (presenter.getView()).showMessageToast("数据解析错误");
            return;
        }
        if (!result.isState()) {
            (presenter.getView()).showMessageToast(result.getMsg());
            return;
        }

        (presenter.getView()).showShareInfo(result.getData());
    }
}
