/*
 * Turns each view request into a model call with its own callback, parses the JSON reply and
 * reports to the view. Every callback routes onResponse through handleResponse, which runs the
 * base handling, hides the loading indicator and parses with JsonUtils.parseToT; a reply that
 * fails to parse ends there without telling the view. A successful state calls the matching show
 * method. A failed state shows the server message as a toast for categories and specs, is ignored
 * for shops, and goes to showFailure for the cart.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

public class MainServeShopsPresenter extends BasePresenter<MainServeShopsContract.View> {

    /**
     * Built in the constructor with the same tag the presenter receives, so the model's requests
     * carry it.
     */
    private MainServeShopsContract.Model model;

    public MainServeShopsPresenter(String tag) {
        super(false);
        model = new MainServeShopsModel(tag);
    }

    /**
     * 获取分类
     */
    public void loadCategories(String category, int level) {
        model.loadCategories(category, level, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The reply arrives as Object and is treated as the String body.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                ShopCategoryBean homeBean = JsonUtils.parseToT(response, ShopCategoryBean.class);
                if (homeBean == null) return;
                if (homeBean.isState()) {
                    getView().showCategories(homeBean);
                } else {
                    ToastUtils.showShort(homeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * position is captured by the callback and handed back unchanged, so the fragment can match
     * the reply to the row that asked for it.
     */
    public void loadShops(String itemId, int position) {
        model.loadShops(itemId, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                ShopsBean homeBean = JsonUtils.parseToT(response, ShopsBean.class);
                if (homeBean == null) return;
                if (homeBean.isState()) {
                    getView().showShops(homeBean, position);
                }
            }
        });
    }

    /**
     * 获取规格
     */
    public void loadItemDetail(String itemId) {
        model.loadItemDetail(itemId, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                ShopDetailsBean homeBean = JsonUtils.parseToT(response, ShopDetailsBean.class);
                if (homeBean == null) return;
                if (homeBean.isState()) {
                    // Only the data part goes to the view, which chooses between adding to the
                    // cart and opening details.
                    getView().showItemDetails(homeBean.getData());
                } else {
                    ToastUtils.showShort(homeBean.getMsg());
                }
            }
        });
    }

    public void addToCart(AddOrderItemsBean bean) {
        model.addToCart(bean, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                // Parsed into JsonUtils itself; only its state flag and message are read.
                JsonUtils homeBean = JsonUtils.parseToT(response, JsonUtils.class);
                if (homeBean == null) return;
                getView().hideLoading();
                if (homeBean.isState()) {
                    // Success also goes through showFailure, with a fixed success message, so both
                    // outcomes reach the user the same way.
                    getView().showFailure("添加购物车成功");
                } else {
                    getView().showFailure(homeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Unlike the other callbacks, a cart error also hides the loading indicator here.
                getView().hideLoading();
            }
        });
    }

}
