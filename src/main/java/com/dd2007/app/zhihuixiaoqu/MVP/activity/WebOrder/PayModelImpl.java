/*
 * Sends the form POST requests behind the web order payment screen, one method per endpoint. Each
 * method takes a form builder from the inherited getPostFormBuilder(), adds its fields, builds the
 * request and executes it with the caller's ResponseCallback, so no method waits for or parses a
 * reply. Four methods also attach the caller's requestId to their request; the rest attach none.
 * Three methods read values held by BaseApplication, and those values must already be set when the
 * call is made.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WYFeePayH5Bean;

public class PayModelImpl extends RequestHelper implements WebOrderContract.PayModel {

    /**
     * The name goes straight to RequestHelper's constructor; nothing else is stored here.
     */
    public PayModelImpl(String simpleName) {
        super(simpleName);
    }

    /**
     * Posts the eight order values to the balance payment endpoint under keys equal to the
     * parameter names. requestId is attached with id() before build(), so it travels with this
     * request to the callback.
     */
    @Override
    public void commitOrderPayment(String payMoney, String orderId, String shopId, String businessName,
                                   String businessId, String productId, String moneyType, String operatorId, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback, int requestId) {
        getPostFormBuilder()
                .url(ApiUrls.AssetUrls.payByBalanceUrl)
                .addParams("payMoney", payMoney)
                .addParams("orderId", orderId)
                .addParams("shopId", shopId)
                .addParams("businessName", businessName)
                .addParams("businessId", businessId)
                .addParams("productId", productId)
                .addParams("moneyType", moneyType)
                .addParams("operatorId", operatorId)
                .id(requestId)
                .build()
                .execute(callback);
    }

    /**
     * Sends the same eight keys in the same order as commitOrderPayment, read from the bean's
     * getters, to the second-payment balance endpoint. The bean must be non-null, or the first
     * getter call throws NullPointerException.
     */
    @Override
    public void commitTwoPayOrder(OrderCommitTwoPayH5Bean bean, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback, int requestId) {
        getPostFormBuilder()
                .url(ApiUrls.AssetUrls.secondPayByBalanceUrl)
                .addParams("payMoney", bean.getPayMoney())
                .addParams("orderId", bean.getOrderId())
                .addParams("shopId", bean.getShopId())
                .addParams("businessName", bean.getBusinessName())
                .addParams("businessId", bean.getBusinessId())
                .addParams("productId", bean.getProductId())
                .addParams("moneyType", bean.getMoneyType())
                .addParams("operatorId", bean.getOperatorId())
                .id(requestId)
                .build()
                .execute(callback);
    }

    /**
     * Sends only the entered password, with no request id, to the password comparison endpoint;
     * the outcome arrives only through the callback.
     */
    @Override
    public void verifyPayPassword(String payPassword, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.comparePayPasswordUrl)
                .addParams("payPassword", payPassword)
                .build()
                .execute(callback);
    }

    /**
     * Posts eighteen values to the endpoint that updates activity after payment. Most keys equal
     * the Java names, but couponId goes out as coupenId and couponMoney as coupenMoney, so
     * renaming a parameter never changes a wire key. Callers pass all eighteen strings by
     * position.
     */
    @Override
    public void commitCouponPayment(String payMoney, String indentNo, String couponId, String title, String couponMoney,
                                    String cashBackId, String orderId, String shopId, String moneyType, String businessId, String businessName,
                                    String businessUserId, String couponType, String productId, String jiaofeiOrDingdan, String operatorId, String cashMoney,
                                    String payType, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.OrderUrls.paySuccessUpdateActiveUrl)
                .addParams("payMoney", payMoney)
                .addParams("indentNo", indentNo)
                .addParams("coupenId", couponId)
                .addParams("title", title)
                .addParams("coupenMoney", couponMoney)
                .addParams("cashBackId", cashBackId)
                .addParams("orderId", orderId)
                .addParams("shopId", shopId)
                .addParams("moneyType", moneyType)
                .addParams("businessId", businessId)
                .addParams("businessName", businessName)
                .addParams("businessUserId", businessUserId)
                .addParams("couponType", couponType)
                .addParams("productId", productId)
                .addParams("jiaofeiOrDingdan", jiaofeiOrDingdan)
                .addParams("operatorId", operatorId)
                .addParams("cashMoney", cashMoney)
                .addParams("payType", payType)
                .build()
                .execute(callback);
    }

    /**
     * The id is sent under the key orderNo, not orderId, to the endpoint that reports whether the
     * order is paid.
     */
    @Override
    public void queryOrderStatus(String orderId, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.queryOrderIsPayUrl)
                .addParams("orderNo", orderId)
                .build()
                .execute(callback);
    }

    /**
     * Compared with commitTwoPayOrder, this request adds the business user, indent number, coupon
     * type, viceId and jiaofeiOrDingdan. Coupon values use the prefixed keys couponsId,
     * couponsTitle and couponsMoney.
     */
    @Override
    public void commitTwoPayCoupon(OrderCommitTwoPayH5Bean bean, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback, int requestId) {
        // Maps the bean's pay type for this endpoint: "yuE" becomes "yuEpay" and any other value
        // passes unchanged, so "wxpay" stays "wxpay". getPayType() must not return null, since
        // equals is called on its result.
        String payType = bean.getPayType().equals("yuE") ? "yuEpay" : bean.getPayType();
        getPostFormBuilder()
                .url(ApiUrls.OrderUrls.twoPayIndentSuccessActiveUrl)
                .addParams("businessId", bean.getBusinessId())
                .addParams("businessName", bean.getBusinessName())
                .addParams("businessUserId", bean.getBusinessUserId())
                .addParams("indentNo", bean.getIndentNo())
                .addParams("payMoney", bean.getPayMoney())
                .addParams("payType", payType)
                .addParams("couponsId", bean.getCouponId())
                .addParams("couponsTitle", bean.getTitle())
                .addParams("couponsMoney", bean.getCouponMoney())
                .addParams("couponType", bean.getCouponType())
                .addParams("viceId", bean.getViceId())
                .addParams("orderId", bean.getOrderId())
                .addParams("shopId", bean.getShopId())
                .addParams("moneyType", bean.getMoneyType())
                .addParams("productId", bean.getProductId())
                .addParams("operatorId", bean.getOperatorId())
                .addParams("jiaofeiOrDingdan", bean.getJiaofeiOrDingdan())
                .id(requestId)
                .build()
                .execute(callback);
    }

    /**
     * Posts the ids string as one field to the property coupon endpoint; it is sent exactly as
     * given, so any list format is up to the caller.
     */
    @Override
    public void bindIds(String ids, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.MarketingUrls.propertyCouponUrl)
                .addParams("ids", ids)
                .build()
                .execute(callback);
    }

    /**
     * Starts an Alipay property-fee payment. Along with the bean's house, URL, property, amount,
     * order and record values, it sends type alipay, a fixed body text, the BaseApplication client
     * id with &Android appended, and the app package name. The bean's order id goes out as
     * indentNo and its property id as propertityIdChoose.
     */
    @Override
    public void payPropertyAlipay(WYFeePayH5Bean feePayBean, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.AssetUrls.feePayUrl)
                .addParams("body", "点生活-物业缴费")
                .addParams("type", "alipay")
                .addParams("houseId", feePayBean.getHouseId())
                .addParams("wyUrl", feePayBean.getWyUrl())
                .addParams("propertityIdChoose", feePayBean.getPropertyId())
                .addParams("payMoney", feePayBean.getPayMoney())
                .addParams("indentNo", feePayBean.getOrderId())
                .addParams("companyPayRecordId", feePayBean.getCompanyPayRecordId())
                .addParams("clientId", BaseApplication.getClientid() + "&Android")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .build()
                .execute(callback);
    }

    /**
     * The WeChat variant posts to the H5 pay endpoint with type wxPay, fixed paySign, appType and
     * appName values, and the bean's appId. Here the client id carries the suffix
     * &Android&Android, so the two payment paths send different clientId strings for the same
     * client.
     */
    @Override
    public void payPropertyWx(WYFeePayH5Bean feePayBean, BasePresenter<WebOrderContract.PayView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.AssetUrls.h5PayUrl)
                .addParams("body", "点生活-物业缴费")
                .addParams("paySign", "jf")
                .addParams("type", "wxPay")
                .addParams("payMoney", feePayBean.getPayMoney())
                .addParams("indentNo", feePayBean.getOrderId())
                .addParams("houseId", feePayBean.getHouseId())
                .addParams("wyUrl", feePayBean.getWyUrl())
                .addParams("propertityIdChoose", feePayBean.getPropertyId())
                .addParams("clientId", BaseApplication.getClientid() + "&Android&Android")
                .addParams("companyPayRecordId", feePayBean.getCompanyPayRecordId())
                .addParams("appId", feePayBean.getAppId())
                .addParams("appType", "Android")
                .addParams("appName","点生活")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .build()
                .execute(callback);
    }

    /**
     * kemuNames is sent under the key kemus to the cashback record endpoint, and the request is
     * tagged with requestId.
     */
    @Override
    public void reportFeePayment(String kemuMsg, String kemuNames, String orderId,
                                 BasePresenter<WebOrderContract.PayView>.ResponseCallback callback, int requestId) {
        // The house id comes from the home detail held by BaseApplication; if getHomeDetailBean()
        // returns null, the next statement throws NullPointerException.
        UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
        getPostFormBuilder()
                .url(ApiUrls.AssetUrls.addCashbackRecordUrl)
                .addParams("houseId", dataBean.getHouseId())
                .addParams("kemuMsg", kemuMsg)
                .addParams("kemus", kemuNames)
                .addParams("orderId", orderId)
                .id(requestId)
                .build()
                .execute(callback);
    }
}
