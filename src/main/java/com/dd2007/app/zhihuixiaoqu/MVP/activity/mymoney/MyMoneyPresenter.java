/*
 * Links the balance screen's view to MyMoneyModelImpl, creating a fresh callback for each request
 * so that the response reaches this presenter's view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MyMoneyPresenter extends BasePresenter<MyMoneyContract.MyMoneyView> implements BasePresenter.ResultListener {

    private MyMoneyContract.MyMoneyModel model;

    public MyMoneyPresenter(String simpleName) {
        model = new MyMoneyModelImpl(simpleName);
    }

    public void loadMoneyAndScore() {
        setShowLoading(false);
        model.loadMoneyAndScore(new MoneyAndScoreCallback(this));
    }

    public void loadDealRecords(int pageIndex, String cate) {
        setShowLoading(false);
        model.loadDealRecords(pageIndex, cate, new DealRecordCallback(this));
    }


    @Override
    public void onSuccess(String result, int id) {

    }

    @Override
    public void onRequestLog(String result, int id, int type) {
        // Each onRequestLog call ends the view's refresh animation through onEmptyState.
        getView().onEmptyState();
    }
}
