/*
 * Connects the new-exclusive screen to NewExclusiveModel. loadList forwards the paging and keyword
 * arguments and creates a new NewExclusivePresenterCallback for each request, which passes the
 * parsed result back to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class NewExclusivePresenter extends BasePresenter<NewExclusiveContract.NewExclusiveContractView> implements BasePresenter.ResultListener {
    private NewExclusiveContract.NewExclusiveContractModel model;

    public NewExclusivePresenter(final String tag) {
        super(false);
        // The activity's tag goes to the model, which hands it on to its RequestHelper base.
        model = new NewExclusiveModel(tag);
    }

    @Override
    public void onSuccess(String url, int code) {

    }

    @Override
    public void onRequestLog(String log, int logType, int logLevel) {

    }

    /**
     * 加载列表
     * @param keyword 搜索字段
     */
    public void loadList(String state,int pageNum,String keyword) {
        // Each call gets its own callback bound to this presenter, so every response reaches the
        // view through getView.
        model.loadList(state,pageNum,keyword ,new NewExclusivePresenterCallback(this));
    }


}
