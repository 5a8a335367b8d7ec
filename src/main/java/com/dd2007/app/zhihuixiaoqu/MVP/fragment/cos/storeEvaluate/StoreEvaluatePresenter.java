/*
 * Presenter for the store evaluation screen; it builds a StoreEvaluateModel from the tag, and its
 * ResultListener methods have empty bodies, so results trigger no action here.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class StoreEvaluatePresenter extends BasePresenter<StoreEvaluateContract.View> implements BasePresenter.ResultListener {
    private StoreEvaluateContract.Model model;

    public StoreEvaluatePresenter(String tag) {
        this.model = new StoreEvaluateModel(tag);
    }


    @Override
    public void onSuccess(String data, int tag) {
    }

    @Override
    public void onRequestLog(String url, int requestType, int logId) {
    }
}
