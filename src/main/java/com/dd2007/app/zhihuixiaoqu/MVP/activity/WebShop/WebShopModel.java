/*
 * Sends the web-shop payment and order requests to the backend as HTTP calls. Each method fills
 * one request from its arguments and hands the callback to execute. Every method except
 * fetchDefaultConfig builds a form POST through RequestHelper's getPostFormBuilder;
 * fetchDefaultConfig uses getGetBuilder. The class keeps no fields, so each call stands alone and
 * calls may come in any order. Methods with an id argument stamp it on the request with id(id) so
 * a shared callback can tell replies apart. Three methods rename a yuE pay type to yuEpay before
 * sending.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.AssetUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.MarketingUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.OrderUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;

/**
 * Being concrete, it implements every WebShopContract.Model method, with callbacks typed to
 * BasePresenter<WebShopContract.View>.
 */
public class WebShopModel extends RequestHelper implements WebShopContract.Model {

    /**
     * The tag is passed only to RequestHelper.
     */
    public WebShopModel(String TAG) {
        super(TAG);
    }

    @Override
    public void payProduct(String payMoney, String productId, String orderId, String merchantId,
                           String productMoney, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Posts the five values to transactionPayCostUrl with no request id. The merchant id goes
        // out under the key marchantId, so renaming that key would change what the server
        // receives.
        getPostFormBuilder()
                .url(MarketingUrls.transactionPayCostUrl)
                .addParams("payMoney", payMoney)
                .addParams("productId", productId)
                .addParams("orderId", orderId)
                .addParams("marchantId", merchantId)
                .addParams("productMoney", productMoney)
                .build()
                .execute(callback);
    }

    @Override
    public void payProductV2(String payMoney, String productId, String orderId,String marchantId,
                          String productMoney, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Same fields and keys as payProduct; only the URL, transactionPayCost2Url, differs.
        getPostFormBuilder()
                .url(MarketingUrls.transactionPayCost2Url)
                .addParams("payMoney", payMoney)
                .addParams("productId", productId)
                .addParams("orderId", orderId)
                .addParams("marchantId", marchantId)
                .addParams("productMoney", productMoney)
                .build()
                .execute(callback);
    }

    @Override
    public void payShopOrder(String payMoney, String orderId, String shopId, String businessName, String businessId,
                             String moneyType, String operatorId,String maidan, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Balance payment from the web page. Besides the seven order values it always sends
        // signType=Android, and it passes maidan through unchanged.
        getPostFormBuilder()
                .url(AssetUrls.h5PayByBalanceUrl)
                .addParams("payMoney", payMoney)
                .addParams("orderId", orderId)
                .addParams("shopId", shopId)
                .addParams("businessName", businessName)
                .addParams("businessId", businessId)
                .addParams("moneyType", moneyType)
                .addParams("operatorId", operatorId)
                .addParams("maidan",maidan)
                .addParams("signType","Android")
                .build()
                .execute(callback);

    }

    @Override
    public void payByCoupon(String shopId, String couponId, String businessId,
                            String businessName, String businessUserId, String payType, String orderId, String indentNo,
                            BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Maps the short code yuE to yuEpay and leaves any other value as it is. payType must not
        // be null, because equals is called on it before any request is built.
        payType = payType.equals("yuE") ? "yuEpay" : payType;

        // Posts to newMaidanUrl without a request id; the "" + payType concatenation leaves a
        // non-null string unchanged.
        getPostFormBuilder()
                .url(OrderUrls.newMaidanUrl)
                .addParams("shopId", shopId)//店铺ID
                .addParams("couponId", couponId)//优惠券ID
                .addParams("businessId", businessId)
                .addParams("businessName", businessName)
                .addParams("businessUserId", businessUserId)//用户ID
                .addParams("payMethod", "" + payType)//支付方式
                .addParams("orderId", orderId)//订单号
                .addParams("indentNo", indentNo)
                .build()
                .execute(callback);

    }

    @Override
    public void fetchDefaultConfig(BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // A GET to isPayPasswordUrl with no parameters; the answer arrives only through the
        // callback.
        getGetBuilder()
                .url(UserUrls.isPayPasswordUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void createPayment(String payMoney, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Sends only payMoney to findOwnerDealUrl.
        getPostFormBuilder()
                .url(AssetUrls.findOwnerDealUrl)
                .addParams("payMoney", payMoney)
                .build()
                .execute(callback);
    }


    @Override
    public void payShopOrderWithId(String payMoney, String orderId, String shopId, String businessName,
                                   String businessId, String productId, String moneyType, String operatorId,
                                   BasePresenter<WebShopContract.View>.ResponseCallback callback, int id) {
        // Unlike payShopOrder, this posts to payByBalanceUrl, adds productId and sets the request
        // id. It sends neither maidan nor signType.
        getPostFormBuilder()
                .url(AssetUrls.payByBalanceUrl)
                .addParams("payMoney", payMoney)
                .addParams("orderId", orderId)
                .addParams("shopId", shopId)
                .addParams("businessName", businessName)
                .addParams("businessId", businessId)
                .addParams("productId",productId)
                .addParams("moneyType", moneyType)
                .addParams("operatorId", operatorId)
                .id(id)
                .build()
                .execute(callback);
    }

    @Override
    public void payCouponOrder(String body, String type, String payMoney, String indentNo, String houseId,
                               String shopId, String couponId, String operatorId, String allMoney,
                               String noCouponMoney, String fCompanyId, String qCompanyId,
                               BasePresenter<WebShopContract.View>.ResponseCallback callback, int id) {
        // TextUtils.isEmpty is true for both null and the empty string, so either becomes the
        // four-letter text null. For example, houseId "" is posted as houseId=null, while a
        // non-empty value is posted unchanged.
        houseId=TextUtils.isEmpty(houseId)?"null":houseId;
        // Posts to the same payUrl as payProductWithId but adds the shop, coupon, amount and
        // company fields. It also sends signType and appPackage, the running app's package name
        // from AppUtils.
        getPostFormBuilder()
                .url(AssetUrls.payUrl)
                .addParams("body", body)
                .addParams("type", type)
                .addParams("payMoney", payMoney)
                .addParams("indentNo", indentNo)
                .addParams("houseId", houseId)
                .addParams("shopId", shopId)
                .addParams("couponId", couponId)
                .addParams("allMoney", allMoney)
                .addParams("noCouponMoney", noCouponMoney)
                .addParams("fCompanyId", fCompanyId)
                .addParams("qCompanyId", qCompanyId)
                .addParams("signType","Android")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .id(id)
                .build()
                .execute(callback);

    }


    @Override
    public void payProductWithId(String body, String type, String payMoney, String indentNo, String houseId, BasePresenter<WebShopContract.View>.ResponseCallback callback, int id) {
        // Shares payUrl, signType and appPackage with payCouponOrder, but sends houseId as given,
        // with no replacement for an empty value.
        getPostFormBuilder()
                .url(AssetUrls.payUrl)
                .addParams("body", body)
                .addParams("type", type)
                .addParams("payMoney", payMoney)
                .addParams("indentNo", indentNo)
                .addParams("houseId", houseId)
                .addParams("signType","Android")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .id(id)
                .build()
                .execute(callback);
    }

    @Override
    public void verifyPayPasswordShop(String payPassword, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Posts the given string under payPassword to comparePayPasswordUrl.
        getPostFormBuilder()
                .url(UserUrls.comparePayPasswordUrl)
                .addParams("payPassword", payPassword)
                .build()
                .execute(callback);
    }

    @Override
    public void commitOrder(OrderCommitH5Bean bean, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Reads the pay type from the bean, so getPayType() must be non-null; yuE becomes yuEpay,
        // and other values pass through.
        String payType = bean.getPayType().equals("yuE") ? "yuEpay" : bean.getPayType();

        // The keys coupenId and coupenMoney differ in spelling from the bean's coupon getters and
        // are sent exactly as written; no request id is set.
        getPostFormBuilder()
                .url(OrderUrls.paySuccessUpdateActiveUrl)
                .addParams("payMoney", bean.getPayMoney())//付款金额
                .addParams("indentNo", bean.getIndentNo())//支付订单号
                .addParams("coupenId", bean.getCouponId())//优惠券ID
                .addParams("title", bean.getTitle())
                .addParams("coupenMoney", bean.getCouponMoney())
                .addParams("cashBackId", bean.getCashBackId())
                .addParams("orderId", bean.getOrderId())
                .addParams("shopId", bean.getShopId())//店铺ID
                .addParams("moneyType", bean.getMoneyType())
                .addParams("businessId", bean.getBusinessId())
                .addParams("businessName", bean.getBusinessName())
                .addParams("businessUserId", bean.getBusinessUserId())
                .addParams("couponType", bean.getCouponType())
                .addParams("productId", bean.getProductId())//商品ID
                .addParams("jiaofeiOrDingdan", bean.getJiaofeiOrDingdan())
                .addParams("operatorId", bean.getOperatorId())//操作员ID
                .addParams("cashMoney", bean.getCashMoney())
                .addParams("payType", payType)//支付方式
                .build()
                .execute(callback);
    }

    @Override
    public void commitTwoPayOrderWithId(OrderCommitTwoPayH5Bean bean, BasePresenter<WebShopContract.View>.ResponseCallback callback, int id) {
        // Ignores the bean's pay type and coupon fields. Only the eight listed values and the id
        // go to secondPayByBalanceUrl.
        getPostFormBuilder()
                .url(AssetUrls.secondPayByBalanceUrl)
                .addParams("payMoney", bean.getPayMoney())// 付款金额
                .addParams("orderId", bean.getOrderId())// 订单号
                .addParams("shopId", bean.getShopId())// 店铺ID
                .addParams("businessName", bean.getBusinessName())
                .addParams("businessId", bean.getBusinessId())
                .addParams("productId",bean.getProductId())
                .addParams("moneyType", bean.getMoneyType())// 金额类型
                .addParams("operatorId", bean.getOperatorId())
                .id(id)
                .build()
                .execute(callback);
    }

    @Override
    public void commitTwoPayOrder(OrderCommitTwoPayH5Bean bean, BasePresenter<WebShopContract.View>.ResponseCallback callback) {

        // Same yuE-to-yuEpay mapping as commitOrder, with the same requirement that the bean's pay
        // type is non-null.
        String payType = bean.getPayType().equals("yuE") ? "yuEpay" : bean.getPayType();

        // The coupon fields go out as couponsId, couponsTitle and couponsMoney, unlike
        // commitOrder's keys. viceId is sent only by this method in this class.
        getPostFormBuilder()
                .url(OrderUrls.twoPayIndentSuccessActiveUrl)
                .addParams("businessId", bean.getBusinessId())
                .addParams("businessName", bean.getBusinessName())
                .addParams("businessUserId", bean.getBusinessUserId())
                .addParams("indentNo", bean.getIndentNo())
                .addParams("payMoney", bean.getPayMoney())
                .addParams("payType", payType)
                .addParams("couponsId", bean.getCouponId())//	优惠券ID
                .addParams("couponsTitle", bean.getTitle())//	优惠券名字
                .addParams("couponsMoney", bean.getCouponMoney())//	优惠券总金额
                .addParams("couponType", bean.getCouponType())
                .addParams("viceId", bean.getViceId())
                .addParams("orderId", bean.getOrderId())
                .addParams("shopId", bean.getShopId())
                .addParams("moneyType", bean.getMoneyType())
                .addParams("productId", bean.getProductId())
                .addParams("operatorId", bean.getOperatorId())
                .addParams("jiaofeiOrDingdan", bean.getJiaofeiOrDingdan())

                .build()
                .execute(callback);

    }

    @Override
    public void submitHouseOrder(String userId, String userName, String userPhone, String shopId, String shopName, String shopPhone, String shopPicture, String couponId, String title, String couponMoney, String couponType, String allMoney, String noCouponMoney, String businessId, String realPayMoney, String indentNo, String fCompanyId, String qCompanyId, String propertyId, String houseId, String contractNo, String payMethod, String identity, BasePresenter<WebShopContract.View>.ResponseCallback callback) {
        // Posts every argument to maidanUrl under its own name, with no request id. Unlike
        // payByCoupon's newMaidanUrl call, it sends the amounts, company ids and the user's
        // details directly.
        getPostFormBuilder()
                .url(OrderUrls.maidanUrl)
                .addParams("shopId", shopId)
                .addParams("shopName", shopName)
                .addParams("shopPhone", shopPhone)
                .addParams("shopPicture", shopPicture)
                .addParams("couponId", couponId)
                .addParams("title", title)
                .addParams("couponMoney", couponMoney)
                .addParams("couponType", couponType)
                .addParams("allMoney", allMoney)
                .addParams("noCouponMoney", noCouponMoney)
                .addParams("businessId", businessId)
                .addParams("realPayMoney", realPayMoney)
                .addParams("indentNo", indentNo)
                .addParams("fCompanyId", fCompanyId)
                .addParams("qCompanyId", qCompanyId)
                .addParams("propertyId", propertyId)
                .addParams("houseId", houseId)
                .addParams("contractNo", contractNo)
                .addParams("payMethod", payMethod)
                .addParams("identity", identity)
                .addParams("userId", userId)
                .addParams("userName", userName)
                .addParams("userPhone", userPhone)
                .build().execute(callback);
    }

}
