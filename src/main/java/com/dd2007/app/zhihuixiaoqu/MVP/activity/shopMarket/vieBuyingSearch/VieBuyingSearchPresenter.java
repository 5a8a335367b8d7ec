/*
 * Connects the search activity to its model. Each public method forwards its arguments to the
 * model together with a new callback bound to this presenter, and those callbacks deliver parsed
 * results to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class VieBuyingSearchPresenter extends BasePresenter<VieBuyingSearchContract.View> implements BasePresenter.ResultListener {

    public VieBuyingSearchContract.Model model;

    public VieBuyingSearchPresenter(String simpleName) {
        // The model is created once per presenter and tagged with the name the activity supplies.
        model = new VieBuyingSearchModelImpl(simpleName);
    }


    public void loadBuyingList(String start, String end, int pageNum, String searchName) {
        model.loadBuyingList(start, end, pageNum, searchName, new VieBuyingListCallback(this));
    }


    @Override
    public void onSuccess(String json, int id) {

    }

    @Override
    public void onRequestLog(String log, int id, int errCode) {

    }

    public void setRemind(String spuId, String isRemind) {
        model.setRemind(spuId, isRemind, new VieBuyingRemindCallback(this));
    }
}
