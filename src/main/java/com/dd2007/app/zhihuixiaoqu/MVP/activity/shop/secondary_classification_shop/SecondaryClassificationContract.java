/*
 * Defines what the screen receives (one page of items, the specs of one item, a store list) and
 * the four requests that produce them, each answering through a BasePresenter.ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreListResponse;

import java.util.List;
import java.util.Map;

/**
 * Groups the screen's view callbacks and its request interface. The model side is implemented
 * by SecondaryClassificationModel.
 */
public class SecondaryClassificationContract {
    interface ContractView extends BaseView {
        /**
         * Receives one page of items; the view decides from its own page counter whether to
         * replace or append.
         */
        void showShops(ShopsBean shopsBean);
        void showShopDetail(ShopDetailsBean.DataBean dataBean);
        void showStores(List<CosStoreListResponse.DataBean> dataBeans);
    }

    interface ContractModel {
        /**
         * queryParams are sent as given, so the caller owns the paging and sort entries.
         */
        void getStores(Map<String, String> queryParams, BasePresenter.ResponseCallback responseCallback);

        void getItemDetails(String itemId, BasePresenter.ResponseCallback responseCallback);

        void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter.ResponseCallback responseCallback);

        /**
         * A free-text store search keyed by a category name.
         */
        void searchStores(String categoryName, BasePresenter.ResponseCallback responseCallback);
    }
}
