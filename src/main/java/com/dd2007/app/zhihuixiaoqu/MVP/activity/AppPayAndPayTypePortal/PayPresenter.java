/*
 * Connects each view request to a PayModelImpl call, paired with a new callback bound to this
 * presenter. Those callbacks then drive the view through getView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

public class PayPresenter extends BasePresenter<PayContract.PayView> {

    private PayContract.PayModel model;

    public PayPresenter(String simpleName) {
        model = new PayModelImpl(simpleName);
    }

    public void queryPayAccounts(Map<String, String> params) {
        model.queryPayAccounts(params, new QueryPayAccountsCallback(this));
    }

    public void submitPay(String url, Map<String, String> params) {
        // userPayType is read at submit time and fixed in the callback. Later changes to params do
        // not change how this reply is parsed.
        String userPayType = params.get("userPayType");
        model.submitPay(url, params, new PostPayCallback(this, userPayType));
    }

    public void payByPassword(String payMoney, String pwd) {
        model.payByPassword(payMoney, pwd, new PayByPasswordCallback(this));
    }

    public void queryPayResult(String orderId, String tableDate) {
        model.queryPayResult(orderId, tableDate, new QueryPayResultCallback(this));
    }
}
