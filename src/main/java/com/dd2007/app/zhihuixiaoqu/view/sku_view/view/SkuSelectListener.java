package com.dd2007.app.zhihuixiaoqu.view.sku_view.view;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.model.SkuItem;

/**
 * Selection changes in SkuSelectScrollView.
 */
public interface SkuSelectListener {

    /**
     * A value was picked in one spec group.
     */
    void onAttributeSelected(SkuItem skuItem);

    /**
     * The picked value of a spec group was tapped again and cleared, so no full sku is selected
     * any more.
     */
    void onAttributeUnselected(SkuItem skuItem);

    /**
     * Every spec group has a value and together they name this sku.
     */
    void onSkuSelected(ShopDetailsBean.DataBean.SpecSkuBean sku);
}
