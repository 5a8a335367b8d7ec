/*
 * Pairs the web-shop page with its network layer: each Model call starts one request, and the
 * outcome reaches the page through the View callbacks. Every Model method takes a
 * BasePresenter<View>.ResponseCallback, which is an inner class, so the callback has to be created
 * by a presenter typed on this View. The methods ending in WithId, plus payCouponOrder, also take
 * an int id that labels the request.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WxPayResultBean;

/**
 * Contract for the web-shop page. View lists the page callbacks. Model lists the request
 * methods that WebShopModel implements.
 */
public class WebShopContract {
    /**
     * Callbacks carry either nothing, a plain string (data, pay info, order id or failure
     * message), a boolean, or a WxPayResultBean.DataBean for WeChat pay.
     */
    public interface View extends BaseView {
        void onPayInfoResult(String data);

        void startWxPay(WxPayResultBean.DataBean dataBean);

        void startAliPay(String payInfo);

        void onQueryInfoResult(String data);

        void onPaySuccess();

        void onVerifyPaymentResult(boolean hadSet);

        void onBalancePaySuccess();

        void onMaiDanOrderCreated(String orderId);

        void onOrderStatusChecked();

        void onOrderCommitted();

        void onPayRequestSent();

        void onPayFailed(String msg);
    }

    public interface Model {
        /**
         * payProduct and payProductV2 share one parameter list. WebShopModel sends both as the
         * same form fields to different URLs, with the merchant id under the key marchantId.
         */
        void payProduct(String payMoney, String productId, String orderId,String marchantId,
                        String productMoney, BasePresenter<View>.ResponseCallback callback);

        void payProductV2(String payMoney, String productId, String orderId,String marchantId,
                          String productMoney, BasePresenter<View>.ResponseCallback callback);

        /**
         * maidan is passed straight through as a form field, and WebShopModel adds a fixed
         * signType.
         */
        void payShopOrder(String payMoney, String orderId, String shopId,
                          String businessName, String businessId,
                          String moneyType, String operatorId,String maidan,BasePresenter<View>.ResponseCallback callback);

        void payByCoupon(String productId, String shopId, String businessId, String businessName,
                         String businessUserId,String couponId, String moneyType, String operatorId,
                         BasePresenter<View>.ResponseCallback callback);

        /**
         * Both bean-based commits read the pay type from the bean, so it has to be set before the
         * call.
         */
        void commitOrder(OrderCommitH5Bean bean, BasePresenter<View>.ResponseCallback callback);

        void commitTwoPayOrder(OrderCommitTwoPayH5Bean bean, BasePresenter<View>.ResponseCallback callback);

        /**
         * Takes only a callback, because the implementation issues a GET with no parameters.
         */
        void fetchDefaultConfig(BasePresenter<View>.ResponseCallback callback);

        void createPayment(String payMoney, BasePresenter<View>.ResponseCallback callback);

        /**
         * houseId may be empty; WebShopModel then sends the text null in its place.
         */
        void payCouponOrder(String body,String type,String payMoney,
                            String indentNo,String houseId,String shopId,String couponId,
                            String operatorId,String allMoney,String noCouponMoney,
                            String fCompanyId,String qCompanyId,
                            BasePresenter<View>.ResponseCallback callback,int id);

        void payShopOrderWithId(String payMoney, String orderId, String shopId,
                                String businessName, String businessId,String productId,
                                String moneyType, String operatorId, BasePresenter<View>.ResponseCallback callback,int id);

        void payProductWithId(String body,String type, String payMoney, String indentNo,String houseId, BasePresenter<View>.ResponseCallback callback, int id);

        void commitTwoPayOrderWithId(OrderCommitTwoPayH5Bean bean, BasePresenter<View>.ResponseCallback callback, int id);

        /**
         * The single string is sent as the payPassword form field.
         */
        void verifyPayPasswordShop(String params, BasePresenter<View>.ResponseCallback callback);

        /**
         * Every argument except the callback is sent as a form field of the same name,
         * realPayMoney included.
         */
        void submitHouseOrder(String userId, String userName, String userPhone, String shopId, String shopName,
                              String shopPhone, String shopPicture, String couponId, String title, String couponMoney, String couponType,
                              String allMoney, String noCouponMoney, String businessId, String realPayMoney, String indentNo, String fCompanyId,
                              String qCompanyId, String propertyId, String houseId, String contractNo, String payMethod, String identity, BasePresenter<View>.ResponseCallback callback);
    }
}
