/*
 * Interprets the reply to an order submission in three stages. First, a "research" failure is
 * reported directly. Next, balance payments (userPayType "8") are read as a plain state reply.
 * Otherwise the reply is parsed as a unified order and its fields decide which payment channel the
 * view launches.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.AppUnifiedorderResponse;

import okhttp3.Call;

class PostPayCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter payPresenter;
    final String userPayType;

    PostPayCallback(PayPresenter payPresenter, String userPayType) {
        payPresenter.super();
        this.payPresenter = payPresenter;
        this.userPayType = userPayType;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        DataStringBean dataStringBean = JsonUtils.parseToT(response, DataStringBean.class);
        // A false state whose data is exactly "research" goes straight to onPayResult as a failure
        // carrying the server message, before any other parsing.
        if (dataStringBean != null && !dataStringBean.isState() && !TextUtils.isEmpty(dataStringBean.getData()) && "research".equals(dataStringBean.getData())) {
            payPresenter.getView().onPayResult(dataStringBean.isState(), (dataStringBean.getMsg()));
            return;
        }
        // Balance orders get a plain state/msg reply. Success toasts and reports the result.
        // Failure toasts msg and calls closePage without posting a result event.
        if ("8".equals(userPayType)) {
            JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
            if (jsonUtils == null) {
                payPresenter.getView().closePage();
                return;
            }
            if (jsonUtils.isState()) {
                payPresenter.getView().showErrorToast("支付成功");
                payPresenter.getView().onPayResult(jsonUtils.isState(), "支付成功");
            } else {
                payPresenter.getView().showErrorToast(jsonUtils.getMsg());
                payPresenter.getView().closePage();
            }
            return;
        }
        AppUnifiedorderResponse appUnifiedorderResponse = JsonUtils.parseToT(response, AppUnifiedorderResponse.class);
        if (appUnifiedorderResponse == null) {
            payPresenter.getView().closePage();
            return;
        }
        if (!appUnifiedorderResponse.isState()) {
            payPresenter.getView().showMessageToast(appUnifiedorderResponse.getMsg());
            payPresenter.getView().closePage();
            return;
        }
        AppUnifiedorderResponse.DataBean dataBean = appUnifiedorderResponse.getData();
        // Checked in order: non-empty aliPayResult, then url, then appPayRequest, otherwise
        // WeChat. For example, a reply carrying both aliPayResult and url launches Alipay.
        if (!TextUtils.isEmpty(dataBean.getAliPayResult())) {
            //支付宝支付
            payPresenter.getView().startAliPay(dataBean.getAliPayResult());
        } else if (!TextUtils.isEmpty(dataBean.getUrl())) {
            //打开网页
            payPresenter.getView().openWebPay(dataBean.getUrl());
        } else if (dataBean.getAppPayRequest() != null) {
            payPresenter.getView().startUnionPay(dataBean);
        } else {
            payPresenter.getView().showWxPay(dataBean);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A network error calls closePage without posting a result event.
        payPresenter.getView().closePage();
    }
}
