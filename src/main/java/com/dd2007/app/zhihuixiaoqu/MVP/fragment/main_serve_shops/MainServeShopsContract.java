/*
 * Declares the two interfaces the presenter links. It calls Model to start each request, and once
 * its callback has parsed the reply, it calls the matching View method, so Model and View never
 * reference each other.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

/**
 * Model sends the requests with callbacks, and View receives the parsed results.
 */
public class MainServeShopsContract {
    /**
     * Each call returns at once; the reply comes later through the callback the presenter builds
     * for that request.
     */
    interface Model {
        void loadCategories(String category, int level, BasePresenter<View>.ResponseCallback callback);

        void loadShops(String category, BasePresenter<View>.ResponseCallback callback);

        void loadItemDetail(String itemId, BasePresenter<View>.ResponseCallback callback);

        void addToCart(AddOrderItemsBean itemId, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView {
        void showCategories(ShopCategoryBean categoryBean);

        /**
         * position is the index of the category row that asked for these shops, so replies that
         * arrive out of order still land on the right row.
         */
        void showShops(ShopsBean shopsBean, int position);

        void showSelectedItem(ShopItem item);

        /**
         * Receives only the data part of a successful spec lookup, not the whole reply bean.
         */
        void showItemDetails(ShopDetailsBean.DataBean itemInfo);

        /**
         * A shop item row was tapped; the adapter then opens its details page itself.
         */
        void onItemClicked();
    }
}
