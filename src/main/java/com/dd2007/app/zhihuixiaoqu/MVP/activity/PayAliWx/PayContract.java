/*
 * Declares both sides of the payment screen's MVP split. The model sends each request and hands
 * the raw reply to the given ResponseCallback. The view exposes the outcomes those callbacks
 * drive: launching Alipay, WeChat Pay or the password screen, reporting an error, or reporting the
 * final result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WxPayResultBean;

import java.util.HashMap;

public class PayContract {

    public interface PayModel {
        void submitPayParams(String httpURL, HashMap<String, String> payParams, BasePresenter<PayContract.PayView>.ResponseCallback callback);
        void requestAliPayOrder(String orderId, BasePresenter<PayContract.PayView>.ResponseCallback callback);
        void requestWxPayOrder(String orderId, BasePresenter<PayContract.PayView>.ResponseCallback callback);
        void payByPassword(String payMoney, String password, BasePresenter<PayContract.PayView>.ResponseCallback callback);
        void checkPayNotify(String orderId, BasePresenter<PayContract.PayView>.ResponseCallback callback);
    }

    public interface PayView extends BaseView {
        void showError();
        void showAliPay(String aliPayOrder);
        void showWxPay(WxPayResultBean.DataBean data);
        void showPasswordInput();
        void onPayFinished(boolean isSuccess, String failMessage);
    }
}
