/*
 * Handles the reply to the register code request. Only a parsed reply with a true state and
 * non-empty data counts as sent: the countdown starts, the server message is toasted and the data
 * becomes the code the activity checks on the next click. Every other reply stops the countdown,
 * which re-enables the resend button.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class RequestRegisterCallback extends BasePresenter<GetAuthcodeContract.GetAuthcodeView>.ResponseCallback {
    private final GetAuthcodePresenter presenter;

    RequestRegisterCallback(GetAuthcodePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    /**
     * 请求响应,响应成功的时候调用
     */
    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors get only the base handling, and nothing here stops the countdown.
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String strResponse, int i) {
        presenter.getView().hideLoading();
        DataStringBean strBean = JsonUtils.parseToT(strResponse, DataStringBean.class);
        if (strBean == null) {
            presenter.getView().stopCountdown();
        } else {
            if (strBean.isState() && !TextUtils.isEmpty(strBean.getData())){
                presenter.getView().startCountdown();
                presenter.getView().showToast(strBean.getMsg());
                presenter.getView().setVerifyCode(strBean.getData());
            } else {
                presenter.getView().stopCountdown();
                presenter.getView().showMessageToast(strBean.getMsg());
            }
        }
    }
}
