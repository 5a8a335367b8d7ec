/*
 * Search presenter that builds a SearchModelImpl tagged with the caller's name. Its ResultListener
 * callbacks, onSuccess and onRequestLog, take no action on their arguments.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> implements BasePresenter.ResultListener {
    private SearchContract.SearchModel model;

    public SearchPresenter(String simpleName) {
        model = new SearchModelImpl(simpleName);

    }

    @Override
    public void onSuccess(String result, int code) {

    }

    @Override
    public void onRequestLog(String url, int code, int subCode) {

    }
}
