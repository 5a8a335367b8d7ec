/*
 * Starts the session load by giving the model a new SessionsCallback bound to this presenter; that
 * callback, not this class, delivers the result to the view. Both ResultListener methods are
 * empty, so those events do nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class VieBuyingPresenter extends BasePresenter<VieBuyingContract.VieBuyingView> implements BasePresenter.ResultListener {
    private VieBuyingContract.VieBuyingModel model;

    public VieBuyingPresenter(String tag) {
        super(false);
        model = new VieBuyingModelImpl(tag);
    }

    @Override
    public void onSuccess(final String result, int tag) {

    }

    @Override
    public void onRequestLog(String log, int isSuccess, int tag) {

    }

    public void loadSessions() {
        model.requestSessions(new SessionsCallback(this));
    }
}
