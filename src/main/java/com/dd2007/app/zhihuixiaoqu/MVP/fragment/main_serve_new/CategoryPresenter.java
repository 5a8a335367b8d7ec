/*
 * Presenter for the category screen: loadCategories asks CategoryModel for the categories under an
 * id at a given level. It attaches a CategoryPresenterCallback that remembers that level, so the
 * answer can be routed back together with it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class CategoryPresenter extends BasePresenter<ServeContract.ServeView> implements BasePresenter.ResultListener {
    private ServeContract.ServeModel model;
    private String title = "";

    public CategoryPresenter(String tag, boolean shouldCancelPreviousRequest) {
        super(shouldCancelPreviousRequest);
        model = new CategoryModel(tag);
    }

    public void loadCategories(String categoryId, int level) {
        model.loadCategories(categoryId, level, new CategoryPresenterCallback(this, level));
    }
    @Override
    public void onSuccess(String resultJson, int code) {

    }

    @Override
    public void onRequestLog(String url, int id, int code) {

    }

}
