/*
 * Connects a secondary-category shop screen to its model. Each public method hands one request to
 * the model along with an anonymous callback. That callback parses the JSON reply into a bean and
 * hides the view's loading indicator. It then sends either the payload to a view method or the
 * server's msg to a toast. The model is built once in the constructor and shared by all four
 * requests. onResponse casts the raw reply to String and passes it to handleResponse, so every
 * reply goes through the same parse-then-check-state sequence.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreListResponse;

import java.util.Map;

import okhttp3.Call;

public class SecondaryClassificationPresenter extends BasePresenter<SecondaryClassificationContract.ContractView> {

    /**
     * Assigned only in the constructor, so every request uses the model built from the
     * constructor's param.
     */
    private SecondaryClassificationContract.ContractModel model;

    /**
     * The param goes straight to the model; the presenter keeps no copy of it.
     */
    public SecondaryClassificationPresenter(String param) {
        model = new SecondaryClassificationModel(param);
    }

    /**
     * 获取二级分类商品
     */
    public void fetchShopList(Map<String, String> params) {
        // The params map is forwarded unchanged, so the request carries whatever keys the caller
        // put in it.
        model.getStores(params, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // Loading is hidden before parsing, so the indicator clears even when the method
                // returns early on a null parse.
                getView().hideLoading();
                ShopsBean shopsBean = JsonUtils.parseToT(response, ShopsBean.class);
                // A reply that parses to null ends here silently, with no toast and no call to
                // showShops.
                if (shopsBean == null) {
                    return;
                }
                // A false state means the server rejected the request; its msg is shown and the
                // list view is not updated.
                if (!shopsBean.isState()) {
                    getView().showErrorToast(shopsBean.getMsg());
                    return;
                }
                getView().showShops(shopsBean);
            }

            @Override
            public void onResponse(Object response, int id) {
                // The cast assumes the body arrives as a String; any other type throws
                // ClassCastException before handleResponse runs.
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }


    /**
     * 获取商品详情
     */
    public void fetchShopDetail(String shopId) {
        model.getItemDetails(shopId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                ShopDetailsBean shopDetailsBean = JsonUtils.parseToT(response, ShopDetailsBean.class);
                if (shopDetailsBean == null) {
                    return;
                }
                if (!shopDetailsBean.isState()) {
                    // A failed detail lookup shows its toast through ToastUtils directly rather
                    // than through the view.
                    ToastUtils.showShort(shopDetailsBean.getMsg());
                } else {
                    // Only the inner data object is passed on, without the wrapper's state and
                    // msg.
                    getView().showShopDetail(shopDetailsBean.getData());
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 加入购物车
     */
    public void addToCart(AddOrderItemsBean addOrderItemsBean) {
        model.addToCart(addOrderItemsBean, new ResponseCallback() {

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                // The reply is parsed into JsonUtils itself, because only state and msg are read
                // from it.
                JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
                if (result == null) {
                    return;
                }
                if (result.isState()) {
                    // Success and failure both go through showErrorToast; only the text differs.
                    getView().showErrorToast("添加购物车成功");
                } else {
                    getView().showErrorToast(result.getMsg());
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On this error path, loading is hidden after the base handler has run.
                getView().hideLoading();
            }
        });
    }

    /**
     * Passes the list string to the model's store search, then shows the returned data when state
     * is true, or the server msg when it is false.
     */
    public void fetchStoreList(String list) {
        model.searchStores(list, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                CosStoreListResponse cosStoreListResponse = JsonUtils.parseToT(response, CosStoreListResponse.class);
                if (cosStoreListResponse == null) {
                    return;
                }
                if (cosStoreListResponse.isState()) {
                    getView().showStores(cosStoreListResponse.getData());
                } else {
                    getView().showErrorToast(cosStoreListResponse.getMsg());
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
