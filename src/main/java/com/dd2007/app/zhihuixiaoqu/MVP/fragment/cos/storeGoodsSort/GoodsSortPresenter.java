package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;

import java.util.Map;

/**
 * Presenter for the goods sort view. Each request goes to a StoreGoodsSortModel, and results
 * reach View through a separate callback object per request type.
 */
public class GoodsSortPresenter
        extends BasePresenter<StoreGoodsSortContract.View>
        implements BasePresenter.ResultListener {
    private StoreGoodsSortContract.Model model;

    public GoodsSortPresenter(String tag) {
        super(false);
        this.model = new StoreGoodsSortModel(tag);
    }

    /**
     * 获取分组
     */
    public void loadGoodsGroups (String shopId) {
        model.loadGroups(shopId, new GoodsGroupsCallback(this));
    };

    /**
     * 获取商品
     */
    public void loadShops(Map<String, String> map) {
        // Only the goods list request shows a loading indicator. ShopsCallback hides it again.
        getView().showLoading();
        model.loadItems(map, new ShopsCallback(this));
    }

    /**
     * 获取单品
     */
    public void loadShopDetails (String shopId) {
        model.loadItemDetail(shopId, new ShopDetailsCallback(this));
    }

    /**
     * 添加到购物车
     */
    public void addToCart(AddOrderItemsBean bean) {
        model.addToCart(bean, new AddToCartCallback(this));
    }

    @Override
    public void onSuccess(String result, int id) {

    }

    @Override
    public void onRequestLog(String request, int id, int time) {

    }
}
