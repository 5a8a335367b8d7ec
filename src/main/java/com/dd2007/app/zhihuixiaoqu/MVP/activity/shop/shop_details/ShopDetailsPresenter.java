/*
 * Connects the shop detail view to ShopDetailsModel. Each public method starts one request and
 * passes an anonymous ResponseCallback whose onResponse casts the raw reply to String and routes
 * it to handleResponse. There the reply is parsed, mostly with JsonUtils.parseToT, and the result
 * goes to one view method. Most handlers call super.handleResponse and dismissLoading first. The
 * view is read with getView() when the reply arrives, not when the request starts, and each
 * handler treats a null parse or an error in its own way.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.ShopDetailsView> {

    /**
     * The single model instance, created in the constructor and used by every request method.
     */
    private ShopDetailsContract.ShopDetailsModel model;

    public ShopDetailsPresenter(String TAG) {
        model = new ShopDetailsModel(TAG);
    }

    public void fetchShopDetails(String itemId, String type) {
        model.fetchShopDetails(itemId, type, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // onResponse only casts and delegates, so a non-String response would throw
                // ClassCastException here; the same pattern repeats in every callback below.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // Loading is dismissed before parsing, so it ends whatever the reply contains.
                getView().dismissLoading();
                // A null parse and a false state both end in showGoodsNotFound, but only the false state
                // shows the server message. On success the data goes to showDetails.
                ShopDetailsBean data = JsonUtils.parseToT(response, ShopDetailsBean.class);
                if (data == null) {
                    getView().showGoodsNotFound();
                    return;
                }
                if (!data.isState()) {
                    ToastUtils.showShort(data.getMsg());
                    getView().showGoodsNotFound();
                } else {
                    getView().showDetails(data.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network failure also shows the not-found state, the same as a failed parse.
                getView().showGoodsNotFound();
            }
        });
    }

    public void fetchAddressList() {
        model.fetchUserAddresses(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().dismissLoading();
                UserAddressResponse userAddressResponse = UserAddressResponse.parseToT(response, UserAddressResponse.class);
                // A reply that fails to parse is dropped with no message, unlike fetchShopDetails,
                // which shows the not-found state.
                if (userAddressResponse == null) return;
                if (userAddressResponse.isState()) {
                    getView().showUserAddresses(userAddressResponse.getData());
                } else {
                    getView().showMessage(userAddressResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base error handling runs; the view gets no call from this method.
                super.onError(call, e, id);
            }
        });
    }


    public void addToCart(AddOrderItemsBean addOrderItemsBean) {
        model.addToCart(addOrderItemsBean, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().dismissLoading();
                // The reply is parsed into the generic JsonUtils type, and only its state and
                // message are read.
                JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
                if (jsonUtils == null) {
                    return;
                } else {
                    getView().dismissLoading();
                    // A true state shows a fixed success text; a false state shows the server's
                    // message, so the user sees feedback either way.
                    if (jsonUtils.isState()) {
                        getView().showMessage("添加购物车成功");
                    } else {
                        getView().showMessage(jsonUtils.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On failure, loading is dismissed but no message is shown.
                getView().dismissLoading();
            }
        });
    }

    /**
     * 按收货地址校验商品
     */
    public void fetchFreight(String addressId , String itemNums , String newPeople ) {
        model.fetchFreight(addressId, itemNums, newPeople, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().dismissLoading();
                JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
                if (jsonUtils == null){
                    return;
                }else {
                    // The parsed object is passed to showResult as it is, so the view reads the
                    // state itself; a null parse produces no view call.
                    getView().showResult(jsonUtils);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().dismissLoading();
            }
        });
    }

    /**
     * 查询商品优惠
     */
    public void fetchDiscounts(String shopId , String spuId){
        model.fetchDiscounts(shopId, spuId, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().dismissLoading();
                DiscountBaen discountBaen = JsonUtils.parseToT(response, DiscountBaen.class);
                // There is no null check, so a failed parse passes null to showDiscount. With no
                // onError override, failures get only the base class handling.
                getView().showDiscount(discountBaen);
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(String couponId){
        model.receiveCoupon(couponId, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().dismissLoading();
                ReceiveCouponResponse receiveCouponResponse = JsonUtils.parseToT(response, ReceiveCouponResponse.class);
                // As in fetchDiscounts, the view receives the parsed response even when it is
                // null, and errors go only to the base class.
                getView().showCouponReceived(receiveCouponResponse);
            }
        });
    }

    /**
     * 设置提醒接口
     */
    public void setBuyingRemind(String couponId , String isRemind) {
        model.setBuyingRemind(couponId, isRemind, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                // This handler skips super.handleResponse and dismissLoading and parses straight
                // into VieBuyingRemindBean, so a failed parse passes null to showVieBuyingRemind.
                VieBuyingRemindBean bean = JsonUtils.parseToT(response, VieBuyingRemindBean.class);
                getView().showVieBuyingRemind(bean);
            }


        });
    }
}
