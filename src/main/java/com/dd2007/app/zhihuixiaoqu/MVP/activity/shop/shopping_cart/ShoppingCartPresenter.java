/*
 * Starts each cart request through ShoppingCartModel with a new callback bound to this presenter;
 * only loadCart shows the loading indicator, which LoadCallback hides.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> {
    ShoppingCartContract.Model model;

    public ShoppingCartPresenter(String simpleName) {
        super(false);
        // The model is created once per presenter, using the activity's simpleName.
        model = new ShoppingCartModel(simpleName);
    }

    public void loadCart() {
        getView().showLoading();
        model.loadCart(new LoadCallback(this));
    }


    public void deleteCart(String ids) {
        model.deleteCart(ids, new DeleteCallback(this));
    }

    public void changeItemNum(String cartId, int num) {
        model.changeItemNum(cartId, num, new ChangeNumCallback(this));
    }

}
