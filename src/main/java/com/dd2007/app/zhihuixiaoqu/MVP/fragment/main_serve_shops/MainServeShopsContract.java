package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

/**
 * Model sends the requests with callbacks, and View2 receives the parsed results.
 */
public class MainServeShopsContract {
    interface Model {
        void loadCategories(String category, int level, BasePresenter<View2>.ResponseCallback callback);

        /**
         * The presenter passes a category id here, not a category name.
         */
        void loadShops(String category, BasePresenter<View2>.ResponseCallback callback);

        void loadItemDetail(String itemId, BasePresenter<View2>.ResponseCallback callback);

        void addToCart(AddOrderItemsBean itemId, BasePresenter<View2>.ResponseCallback callback);
    }

    public interface View2 extends BaseView {
        void showCategories(ShopCategoryBean categoryBean);

        /**
         * position is the index of the category row these shops belong to.
         */
        void showShops(ShopsBean shopsBean, int position);

        void showSelectedItem(ShopItem item);

        void showItemDetails(ShopDetailsBean.DataBean itemInfo);

        /**
         * A shop item row was tapped; the adapter then opens its details page itself.
         */
        void onItemClicked();
    }
}
