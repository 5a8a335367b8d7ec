/*
 * Turns web-order and property-fee payment actions into model requests and maps the JSON replies
 * onto PayView calls. Each public method forwards its arguments to a PayModelImpl built from the
 * constructor's tag. Replies are handled in one of two ways. Some requests pass an inline
 * ResponseCallback subclass that parses the reply string itself. Others pass a plain
 * ResponseCallback with an int id, and onSuccess acts only on id 0. Most parsed replies are
 * checked for a state flag: a false state shows the server message, and a true one moves the view
 * on.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYFeePayWXResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

public class WebOrderPresenter extends BasePresenter<WebOrderContract.PayView> implements BasePresenter.ResultListener {

    /**
     * Built once in the constructor and used for every request; the presenter has no other field
     * of its own.
     */
    private WebOrderContract.PayModel model;

    /**
     * The tag goes only to PayModelImpl.
     */
    public WebOrderPresenter(String tag) {
        model = new PayModelImpl(tag);
    }

    public void commitMaidanOrder(String payMoney, String orderId, String shopId, String businessName, String businessId,
                                  String productId, String moneyType, String operatorId) {
        // Passes request id 0, the only id onSuccess acts on; commitTwoPayOrder passes the same
        // id, so onSuccess cannot tell the two replies apart.
        model.commitOrderPayment(payMoney, orderId, shopId, businessName, businessId, productId, moneyType, operatorId, new ResponseCallback(), 0);
    }

    @Override
    public void onSuccess(String result, int id) {
        // Ids 1 (commitTwoPayOrderAlt) and 2 (submitOrderPayment) match no branch and have no
        // effect here. A null parse result ends quietly, a false state toasts the message, and a
        // true state calls submitPayment.
        if (id == 0) {
            JsonUtils Bean = JsonUtils.parseToT(result, JsonUtils.class);
            if (Bean == null) {
                return;
            }

            if (!Bean.isState()) {
                getView().showToast("" + Bean.getMsg());
                return;
            }
            getView().submitPayment();
        }
    }

    /**
     * Left empty, so request logging has no effect in this presenter.
     */
    @Override
    public void onRequestLog(String url, int code, int id) {

    }

    public void commitTwoPayOrder(OrderCommitTwoPayH5Bean bean) {
        // A true state here ends in the same submitPayment call as commitMaidanOrder, because both
        // use id 0.
        model.commitTwoPayOrder(bean, new ResponseCallback(), 0);
    }

    /**
     * A false state shows the message and stops. Only a true state reaches submitOrder.
     */
    public void checkOrder(String payPassword) {
        // The reply is handled by the inline override, not by onSuccess.
        model.verifyPayPassword(payPassword, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // onResponse casts the raw reply to String before parsing; every inline callback
                // below follows the same pattern.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                JsonUtils Bean = JsonUtils.parseToT(response, JsonUtils.class);
                // An unparseable reply stops here without any toast.
                if (Bean == null) {
                    return;
                }

                if (!Bean.isState()) {
                    getView().showToast("" + Bean.getMsg());
                    return;
                }
                getView().submitOrder();
            }
        });
    }

    /**
     * The callback never reads the state flag: any parseable response calls onCouponOrderCommitted.
     */
    public void commitCouponOrder(String payMoney, String orderId, String shopId, String shopName, String shopPhone, String shopPicture, String couponId, String title, String couponMoney, String couponType, String allMoney, String noCouponMoney, String businessId, String realPayMonney, String indentNo, String fCompanyId, String qCompanyId, String propertyId) {
        model.commitCouponPayment(payMoney, orderId, shopId, shopName, shopPhone, shopPicture, couponId, title, couponMoney, couponType, allMoney,
                noCouponMoney, businessId, realPayMonney, indentNo, fCompanyId, qCompanyId, propertyId, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void handleResponse(String response, int id) {
                        JsonUtils Bean = JsonUtils.parseToT(response, JsonUtils.class);
                        // Only a null parse result keeps onCouponOrderCommitted from being called.
                        if (Bean == null) {
                            return;
                        }
                        getView().onCouponOrderCommitted();
                    }
                });
    }

    public void commitTwoPayOrderAlt(OrderCommitTwoPayH5Bean bean) {
        // Uses commitTwoPayCoupon with id 1, an id that onSuccess does not handle, so onSuccess
        // makes no view call for it.
        model.commitTwoPayCoupon(bean, new ResponseCallback(), 1);
    }

    public void payPropertyFee(WYFeePayH5Bean bean) {
        // Requests an Alipay payment for property fees. On a true state the reply's data string
        // goes to startPay. A false state goes to showError rather than showToast.
        model.payPropertyAlipay(bean, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                DataStringBean responseBean = JsonUtils.parseToT(response, DataStringBean.class);
                if (responseBean == null) {
                    return;
                }

                if (!responseBean.isState()) {
                    getView().showError("" + responseBean.getMsg());
                    return;
                }

                if (responseBean.isState()) {
                    getView().startPay(responseBean.getData());
                }
            }
        });
    }

    public void payPropertyFeeByWeChat(WYFeePayH5Bean bean) {
        // Parses with the shared Gson instance instead of JsonUtils. A true state opens the
        // mobile-web page with the reply data, and a false state makes no view call.
        model.payPropertyWx(bean, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                WYFeePayWXResponse baseResponse = GsonHolder.getGson().fromJson(response, WYFeePayWXResponse.class);
                if (baseResponse.isState()) {
                    getView().openMwebPage(baseResponse.getData());
                }

            }
        });
    }

    public void submitOrderPayment(String indentNo, String propertyId, String payMethod) {
        // Reports the fee payment with id 2, which onSuccess ignores.
        model.reportFeePayment(indentNo, propertyId, payMethod, new ResponseCallback(), 2);
    }

    public void verifyPayPassword(String payPassword) {
        // Sends the password through model.bindIds and parses the reply with Gson into
        // CouponWYResponse. On a true state it shows the coupon list carried in the reply's data.
        model.bindIds(payPassword, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                CouponWYResponse responseBean = GsonHolder.getGson().fromJson(response, CouponWYResponse.class);
                if (responseBean.isState()) {
                    getView().showCouponList(responseBean.getData());
                }
            }
        });
    }

    public void confirmPayment(String params) {
        // Clears the presenter's show-loading flag before the status query is sent.
        setShowLoading(false);
        model.queryOrderStatus(params, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                // Defers entirely to the base ResponseCallback handling.
                super.handleResponse(response, id);
            }
        });
    }
}
