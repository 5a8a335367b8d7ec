/*
 * Pairs the two sides of the web order payment screen. PayModel lists the network requests, each
 * taking a ResponseCallback from BasePresenter so replies arrive through it. PayView lists what a
 * screen must provide; PayModelImpl implements the first and WebGDActivity the second.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYFeePayWXResponse;

import java.util.List;

public class WebOrderContract {

    /**
     * In PayModelImpl each method returns at once and its reply comes only through callback; the
     * methods that take requestId attach it to their request.
     */
    public interface PayModel {

        void verifyPayPassword(String payPassword, BasePresenter<PayView>.ResponseCallback callback);

        void reportFeePayment(String kemuMsg, String kemuNames, String orderId, BasePresenter<PayView>.ResponseCallback callback, int requestId);

        void commitOrderPayment(String payMoney, String orderId, String shopId, String businessName, String businessId, String productId, String moneyType, String operatorId, BasePresenter<PayView>.ResponseCallback callback, int requestId);

        /**
         * Eighteen strings in a fixed order. Callers pass them by position, so swapping two
         * arguments sends them under the wrong keys without any compile error.
         */
        void commitCouponPayment(String payMoney, String indentNo, String couponId, String title, String couponMoney, String cashBackId, String orderId, String shopId, String moneyType, String businessId, String businessName, String businessUserId, String couponType, String productId, String jiaofeiOrDingdan, String operatorId, String cashMoney, String payType, BasePresenter<PayView>.ResponseCallback callback);

        void queryOrderStatus(String orderId, BasePresenter<PayView>.ResponseCallback callback);

        void commitTwoPayOrder(OrderCommitTwoPayH5Bean bean, BasePresenter<PayView>.ResponseCallback callback, int requestId);

        void commitTwoPayCoupon(OrderCommitTwoPayH5Bean bean, BasePresenter<PayView>.ResponseCallback callback, int requestId);

        void bindIds(String ids, BasePresenter<PayView>.ResponseCallback callback);

        void payPropertyAlipay(WYFeePayH5Bean bean, BasePresenter<PayView>.ResponseCallback callback);

        void payPropertyWx(WYFeePayH5Bean bean, BasePresenter<PayView>.ResponseCallback callback);
    }

    /**
     * Extends BaseView with the payment steps; WebGDActivity leaves onCouponOrderCommitted empty.
     */
    public interface PayView extends BaseView {
        void onCouponOrderCommitted();

        void submitOrder();

        void submitPayment();

        /**
         * WebGDActivity passes this string unchanged to the Alipay SDK's payV2 on a worker thread.
         */
        void startPay(String orderInfo);

        void openMwebPage(WYFeePayWXResponse.DataBean data);

        void showCouponList(List<CouponWYResponse.DataBean> data);
    }
}
