/*
 * Handles a category response: it hides the loading indicator and parses the JSON into a
 * ShopCategoryBean. When the state is false it shows the server message as a toast; otherwise it
 * passes the bean to the view along with the level that was requested.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;

import okhttp3.Call;

class CategoryPresenterCallback extends BasePresenter<ServeContract.ServeView>.ResponseCallback {

    final CategoryPresenter presenter;
    final int level;

    CategoryPresenterCallback(CategoryPresenter presenter, int level) {
        presenter.super();
        this.presenter = presenter;
        this.level = level;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String jsonString, int id) {
        super.handleResponse(jsonString, id);
        // Loading is hidden before parsing, so it is cleared even when the response is unparseable
        // or reports a failure.
        presenter.getView().hideLoading();
        ShopCategoryBean shopCategoryBean = JsonUtils.parseToT(jsonString, ShopCategoryBean.class);
        if (shopCategoryBean == null)
            return;
        if (!shopCategoryBean.isState()) {
            ToastUtils.showShort(shopCategoryBean.getMsg());
            return;
        }
        presenter.getView().showCategories(shopCategoryBean, level);

    }
}
