/*
 * Declares the two sides of the store goods-sort screen: a View that receives groups, a page of
 * goods, a chosen group and one item's detail, and a Model that issues the matching requests. Each
 * Model method reports back through a presenter ResponseCallback instead of returning data, so
 * results reach the View only by way of that callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.List;
import java.util.Map;

public class StoreGoodsSortContract {

    /**
     * StoreGoodsSortFragment implements this; besides rendering, its showSelectedGroup also starts
     * a fresh goods query.
     */
    public interface View extends BaseView {
        /**
         * 显示分组
         */
        void showGroups(List<CosMainItemsGroupResponse.DataBean> list);

        /**
         * 显示商品
         */
        void showItems(ShopsBean shopsBean);

        /**
         * 显示选中的分组
         */
        void showSelectedGroup(CosMainItemsGroupResponse.DataBean bean);

        /**
         * 商品详情
         */
        void showItemDetail(ShopDetailsBean.DataBean bean);
    }

    public interface Model {
        /**
         * 加载店铺分组
         */
        void loadGroups(String shopId, BasePresenter<View>.ResponseCallback listener);

        /**
         * 查询商品
         */
        void loadItems(Map<String,String> requestParams, BasePresenter<View>.ResponseCallback listener);

        /**
         * 查询商品详情
         */
        void loadItemDetail(String shopId, BasePresenter<View>.ResponseCallback listener);

        /**
         * 加入购物车
         */
        void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter<View>.ResponseCallback listener);
    }
}
