/*
 * Drives the payment steps in order through the model. startPayment records the amount and submits
 * the parameters. PayIdCallback then stores payId and calls one of the order requests or asks for
 * the password, and checkPayNotify later confirms the payment with that payId. startPayment must
 * run first, since the later steps read payMoney and payId from this object.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.HashMap;

public class PayPresenter extends BasePresenter<PayContract.PayView> {

    private PayContract.PayModel payModel;
    private String payMoney;
    String payId;

    public PayPresenter(String tag) {
        payModel = new PayModelImpl(tag);
    }

    /**
     * 先提交支付参数
     */
    public void startPayment(String httpURL, HashMap<String, String> payParams) {
        payMoney = payParams.get("payMoney");
        payModel.submitPayParams(httpURL, payParams, new PayIdCallback(this, payParams));
    }

    // 使用已保存的 payId，而不是参数
    public void requestAliPayOrder(String payId) {
        payModel.requestAliPayOrder(this.payId, new AliOrderCallback(this));
    }

    public void requestWxPayOrder(String payId) {
        payModel.requestWxPayOrder(payId, new WxOrderCallback(this));
    }

    /**
     * 余额支付
     */
    public void payWithPassword(String password) {
        payModel.payByPassword(payMoney, password, new PasswordCallback(this));
    }

    public void checkPayNotify() {
        payModel.checkPayNotify(payId, new PayResultCallback(this));
    }
}
