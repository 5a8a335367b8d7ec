package com.dd2007.app.zhihuixiaoqu.okhttp3.callback;

/**
 * Four signals a list row sends up to its owner (the shopping cart passes its tick and quantity
 * changes on with these).
 */
public interface CartChangeListener {
    void onQuantityChanged();

    void onEditCheckedChanged();

    void onShopCheckedChanged();

    void onItemCheckedChanged();
}
