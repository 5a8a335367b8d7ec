/*
 * Declares the two sides of the payment portal. PayModel issues the four requests, each reporting
 * to a BasePresenter ResponseCallback. PayView holds the actions those callbacks drive: launch a
 * payment SDK, open a web page, show the way board, resubmit, or report a result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.AppUnifiedorderResponse;

import java.util.Map;

public class PayContract {

    public interface PayModel {
        void payByPassword(String payMoney, String pwd, BasePresenter<PayView>.ResponseCallback callback);

        void submitPay(String url, Map<String, String> params, BasePresenter<PayView>.ResponseCallback callback);

        void queryPayAccounts(Map<String, String> params, BasePresenter<PayView>.ResponseCallback callback);

        void queryPayResult(String orderId, String tableDate, BasePresenter<PayView>.ResponseCallback callback);
    }

    public interface PayView extends BaseView {
        void showWxPay(AppUnifiedorderResponse.DataBean data);

        /**
         * 支付结果
         *
         * @param isSuccess
         * @param msg
         */
        void onPayResult(boolean isSuccess, String msg);

        /**
         * The argument is the order string passed to PayTask.payV2, not a finished payment result.
         */
        void startAliPay(String aliPayResult);

        void startUnionPay(AppUnifiedorderResponse.DataBean data);

        void openWebPay(String playUrl);

        void showPayWayBoard(String accounts);

        /**
         * Triggered after a successful password check, to submit the order again with the current
         * params.
         */
        void reloadPayOrder();
    }
}
