/*
 * Handles the reply to the SMS code request. It hides the loading indicator and parses the body
 * into DataStringBean. When the call succeeded with non-empty data, it passes the message to the
 * view and stores the data as the verification key. Any other reply that parses is shown as a
 * message toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class SmsCodeCallback extends BasePresenter<AuthenticationOnlineContract.AuthenticationOnlineView>.ResponseCallback {
    final AuthenticationOnlinePresenter presenter;

    SmsCodeCallback(AuthenticationOnlinePresenter outer) {
        outer.super();
        presenter = outer;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        presenter.getView().hideLoading();
        /*
         * 接收响应对象<br>
         * 1.状态正确反馈结果以及状态 <br>
         * 2.状态码错误，反馈错误信息
         */
        DataStringBean dataStringBean = JsonUtils.parseToT(response, DataStringBean.class);
        // A body that cannot be parsed ends here, with only the loading indicator hidden.
        if (dataStringBean == null) {
            return;
        }
        // Both state true and a non-empty data string are required; state true with empty data
        // falls through to the plain message toast.
        if (dataStringBean.isState() && !TextUtils.isEmpty(dataStringBean.getData())) {
            presenter.getView().showErrorToast(dataStringBean.getMsg());
            presenter.getView().setVerifyKey(dataStringBean.getData());
            return;
        }
        presenter.getView().showMessageToast(dataStringBean.getMsg());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
