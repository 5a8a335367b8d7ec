/*
 * Fetches a category list with a GET request built by RequestHelper's user-aware builder. It sends
 * the parent category id and the level as query parameters and delivers the response
 * asynchronously to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class CategoryModel  extends RequestHelper implements ServeContract.ServeModel {
    public CategoryModel(String tag) {
        super(tag);
    }
    @Override
    public void loadCategories(String categoryId, int level, BasePresenter<ServeContract.ServeView>.ResponseCallback callback) {
        createGetBuilderWithUser().url(ApiUrls.ShoppingUrls.getCategoryUrl)
                .addParams("categoryId",categoryId)
                .addParams("level",level+"")
                .build().execute(callback);
    }
}
