/*
 * Presenter for the web shop screen: it builds the H5 page URLs the view loads and turns each
 * payment or order action into one call on a WebShopModel. Each call carries a callback that
 * reports the outcome to the view through getView(). Most requests get their own ResponseCallback
 * subclass from this package. Four of them pass a plain ResponseCallback together with an id that
 * matches a case in onSuccess, so their outcome depends on which id they send.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AliPayResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.LikeInfoResponse;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

public class WebShopPresenter extends BasePresenter<WebShopContract.View> implements BasePresenter.ResultListener {

    /**
     * The one model that every request method goes through; it is assigned only in the
     * constructor.
     */
    private WebShopContract.Model model;

    /**
     * The requestName is handed to the model unchanged; this presenter does not use it otherwise.
     */
    public WebShopPresenter(String requestName) {
        model = new WebShopModel(requestName);
    }

    /**
     * Builds the shop home page URL from the shop bean plus the stored user and the selected home.
     * User fields and sign fall back to empty strings when DbHelper has no user or no selected
     * home, so with no user the URL still carries userId=&, userName=&, account=& and sex=&. A
     * null value from any getter is appended as the text null.
     */
    public String buildShopUrl(ShopH5Bean shopH5Bean){
        UserBean userBean = DbHelper.getUser();
        UserHomeBean.DataBean houseBean = DbHelper.findSelectedHome();
        String userId = "", userName = "", account = "", sex = "", sign = "";
        if (userBean != null) {
            userId = userBean.getUserId();
            userName = userBean.getUserName();
            account = userBean.getPhone();
            sex = userBean.getSex();
        }
        if (houseBean != null) {
            sign = houseBean.getSign();
        }
        StringBuilder urlBuilder = new StringBuilder();
        // Each parameter is followed by an ampersand, and identity comes last with no trailing
        // separator. The type, types and parms values are fixed and the same on every call.
        urlBuilder
                .append(ApiUrls.ShopUrls.shopIndexH5Url)
                .append("?")
                .append("shopId=").append(shopH5Bean.getShopId()).append("&")
                .append("userId=").append(userId).append("&")
                .append("merchantsId=").append(shopH5Bean.getMerchantsId()).append("&")
                .append("houseId=").append(shopH5Bean.getHouseId()).append("&")
                .append("propertyId=").append(shopH5Bean.getPropertyId()).append("&")
                .append("contractNo=").append(shopH5Bean.getContractNo()).append("&")
                .append("fCompanyId=").append(shopH5Bean.getfCompanyId()).append("&")
                .append("qCompanyId=").append(shopH5Bean.getqCompanyId()).append("&")
                .append("userName=").append(userName).append("&")
                .append("account=").append(account).append("&")
                .append("sex=").append(sex).append("&")
                .append("address=").append(shopH5Bean.getAddress()).append("&")
                .append("operatorId=").append(shopH5Bean.getOperatorId()).append("&")
                .append("sign=").append(sign).append("&")
                .append("type=Android&types=Android&parms=dd&identity=")
                .append(BaseApplication.getIdentity());
        return urlBuilder.toString();
    }

    /**
     * Builds the product detail page URL from a cached product bean alone. Unlike buildShopUrl, it
     * reads nothing from DbHelper and takes user, house and company values from the bean. A null
     * bean gives an empty string instead of a URL.
     */
    public String buildProductUrl(LikeInfoResponse.DataBean.ProductInfoBean.CacheBean cacheBean) {
        if (cacheBean == null) return "";
        StringBuilder sb = new StringBuilder();
        // Besides the bean values, this URL adds xsSign=1, which buildShopUrl does not send, and
        // it sends type without types.
        sb
                .append(ApiUrls.ShopUrls.loadProductInfoViewUrl)
                .append("?")
                .append("shopIdForH5=").append(cacheBean.getShopId())
                .append("&productIdForH5=").append(cacheBean.getProductID())
                .append("&merchantsIdForH5=").append(cacheBean.getMerchantsIdForH5())
                .append("&userIdForH5=").append(cacheBean.getUserIdForH5())
                .append("&houseIdForH5=").append(cacheBean.getHouseIdForH5())
                .append("&companyIdForH5=").append(cacheBean.getCompanyIdForH5())
                .append("&companyNoForH5=").append(cacheBean.getCompanyNoForH5())
                .append("&signForH5=").append(cacheBean.getSignForH5())
                .append("&fcompanyIdForH5=").append(cacheBean.getFcompanyIdForH5())
                .append("&qcompanyIdForH5=").append(cacheBean.getQcompanyIdForH5())
                .append("&userNameForH5=").append(cacheBean.getUserNameForH5())
                .append("&accountForH5=").append(cacheBean.getAccountForH5())
                .append("&operatorIdForH5=").append(cacheBean.getOperatorIdForH5())
                .append("&sexForH5=").append(cacheBean.getSexForH5())
                .append("&addressForH5=").append(cacheBean.getAddressForH5())
                .append("&type=Android")
                .append("&xsSign=1")
                .append("&parms=dd")
                .append("&identity=").append(BaseApplication.getIdentity());
        return sb.toString();
    }

    /**
     * Forwards every order field to the model's submitHouseOrder in the same order.
     * SubmitHouseOrderCallback reports the created order id or a fixed failure message.
     */
    public void submitMaiDan(String communityId, String houseId, String residentName, String residentId,
                             String contacts, String contactsPhone, String propertyType, String unhabitArea,
                             String houseArea, String projectPrice, String area, String reserveDay,
                             String reserveDate, String reserveTime, String renovationMaterials,
                             String operatorId, String businessWaterId, String businessTimesId,
                             String amount, String repairType, String maintenanceType, String repairTypeCode,
                             String id) {
        model.submitHouseOrder(communityId, houseId, residentName, residentId, contacts, contactsPhone,
                propertyType, unhabitArea, houseArea, projectPrice, area, reserveDay, reserveDate,
                reserveTime, renovationMaterials, operatorId, businessWaterId, businessTimesId,
                amount, repairType, maintenanceType, repairTypeCode, id, new SubmitHouseOrderCallback(this));
    }

    /**
     * Sends the model's fetchDefaultConfig request; VerifyPaymentCallback turns its reply into a
     * true or false result for the view.
     */
    public void verifyPayment() {
        model.fetchDefaultConfig(new VerifyPaymentCallback(this));
    }

    /**
     * Goes through the model's payProduct; QueryInfoCallback shows a fallback notice when a failed
     * reply has no message.
     */
    public void queryInfo(String orderId, String payType, String restApiQueryInfoUrl, String buWeiID, String partner) {
        model.payProduct(orderId, payType, restApiQueryInfoUrl, buWeiID, partner, new QueryInfoCallback(this));
    }

    /**
     * NotifyServerCallback ignores both the reply and any error, so the caller gets no outcome.
     */
    public void notifyServer(String buweiId, String orderId, String payType, String restApiQueryInfoUrl, String partner) {
        model.payProductV2(buweiId, orderId, payType, restApiQueryInfoUrl, partner, new NotifyServerCallback(this));
    }

    /**
     * The view receives onPayRequestSent for any reply, whatever its state.
     */
    public void sendPayRequest(String orderId, String userId, String buWeiID, String payType, String payWay, String partner, String amount, String operatorId) {
        model.payShopOrder(orderId, userId, buWeiID, payType, payWay, partner, amount, operatorId, new SendPayRequestCallback(this));
    }

    public void queryPayInfo(String orderId, String payType, String restApiQueryPayInfoUrl, String buWeiID, String partner, String payWay, String bwUserId, String orderType) {
        model.payByCoupon(orderId, payType, restApiQueryPayInfoUrl, buWeiID, partner, payWay, bwUserId, orderType, new QueryPayInfoCallback(this));
    }

    /**
     * Sends the pay password through the model's createPayment; a false state is shown as an
     * insufficient-balance message.
     */
    public void checkBalancePay(String payPassword) {
        model.createPayment(payPassword, new CheckBalancePayCallback(this));
    }

    /**
     * Uses a plain ResponseCallback with id 0, so onSuccess reads the reply as Alipay or WeChat
     * Pay parameters.
     */
    public void submitOrderPay(String commodityId, String communityId, String productDetail, String originalPrice, String advertisingPrice, String totalPrice, String productType, String paymentType, String holderId, String providerId, String preferentialNo, String socumentId) {
        model.payCouponOrder(commodityId, communityId, productDetail, originalPrice, advertisingPrice, totalPrice, productType, paymentType, holderId, providerId, preferentialNo, socumentId, new ResponseCallback(), 0);
    }

    /**
     * Also uses id 0, so a successful reply starts Alipay or WeChat Pay from onSuccess.
     */
    public void submitShortOrder(String orderId, String paymentId, String providerId, String preferentialNo, String socumentId) {
        model.payProductWithId(orderId, paymentId, providerId, preferentialNo, socumentId, new ResponseCallback(), 0);
    }

    /**
     * Uses id 1, so onSuccess reports only onPaySuccess or onPayFailed for the reply.
     */
    public void submitPayment(String commodityId, String communityId, String productId, String originalPrice,
                              String advertisingPrice, String productType, String holderId, String providerId) {
        model.payShopOrderWithId(commodityId, communityId, productId, originalPrice, advertisingPrice, productType, holderId, providerId, new ResponseCallback(), 1);
    }

    /**
     * Sends the order id through the model's verifyPayPasswordShop; CheckOrderStatusCallback
     * reports onOrderStatusChecked or onPayFailed.
     */
    public void checkOrderStatus(String orderId) {
        model.verifyPayPasswordShop(orderId, new CheckOrderStatusCallback(this));
    }

    public void commitOrder(OrderCommitH5Bean orderCommitH5Bean) {
        model.commitOrder(orderCommitH5Bean, new CommitOrderCallback(this));
    }

    /**
     * There are two routes for a two-pay order. This one uses commitTwoPayOrderWithId with id 1,
     * so success is reported as onPaySuccess. handleTwoPayOrder uses commitTwoPayOrder and reports
     * onOrderCommitted instead.
     */
    public void commitTwoPayOrder(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean) {
        model.commitTwoPayOrderWithId(orderCommitTwoPayH5Bean, new ResponseCallback(), 1);
    }

    public void handleTwoPayOrder(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean) {
        model.commitTwoPayOrder(orderCommitTwoPayH5Bean, new TwoPayOrderCallback(this));
    }

    // id 0: payment parameters (Alipay or WeChat Pay); id 1: plain state result
    @Override
    public void onSuccess(String response, int id) {
        // Ids other than 0 and 1 match no case and are ignored.
        switch (id) {
            case 0:
                // Loading is hidden only on the id 0 path and before parsing, so even an
                // unparsable reply clears it; the id 1 path does not touch it.
                getView().hideLoading();
                // The same body is first parsed as an Alipay result. If that gives null or a false
                // state, the body is parsed again as a WeChat Pay result. Whichever parse first
                // has a true state starts its payment and returns.
                AliPayResultBean aliPayResultBean = JsonUtils.parseToT(response, AliPayResultBean.class);
                if (aliPayResultBean != null && aliPayResultBean.isState()) {
                    getView().startAliPay(aliPayResultBean.getData());
                    return;
                }
                WxPayResultBean wxPayResultBean = JsonUtils.parseToT(response, WxPayResultBean.class);
                if (wxPayResultBean != null && wxPayResultBean.isState()) {
                    getView().startWxPay(wxPayResultBean.getData());
                    return;
                }
                // When neither parse has a true state, the Alipay bean's message is shown; if the
                // Alipay parse itself gave null, nothing is shown.
                if (aliPayResultBean != null)
                    getView().showMsg(aliPayResultBean.getMsg());
                break;
            case 1:
                JsonUtils baseBean1 = JsonUtils.parseToT(response, JsonUtils.class);
                // An id 1 reply that parses to null reports nothing to the view.
                if (baseBean1 == null) return;
                if (!baseBean1.isState()) {
                    getView().onPayFailed("" + baseBean1.getMsg());
                    return;
                }
                getView().onPaySuccess();
                break;
        }
    }

    /**
     * Left empty, so request logs are dropped for this presenter.
     */
    @Override
    public void onRequestLog(String url, int code, int id) {

    }
}
